/*
 * Pairs an option's display text with a mutable checked flag for the quiz adapter.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.adapter

import androidx.annotation.Keep

@Keep
data class Option(val text:String, var checked: Boolean)
