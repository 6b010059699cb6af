/*
 * Immutable data class holding one integer action; @Keep keeps it through code shrinking.
 */
package com.pelvitec.soundsofplanetsandspace.ui.ixradex.adapter

import androidx.annotation.Keep

@Keep
data class NextIconClicked(
    val action: Int
)
