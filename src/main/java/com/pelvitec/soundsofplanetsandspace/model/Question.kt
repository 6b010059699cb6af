/*
 * Holds one quiz question: its text, option list, answer, level, order and image link.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import app.model.AnswerType
import app.model.Level
import java.util.ArrayList
import java.util.Date

/**
 * All properties have defaults, so it can be built with no arguments; lastUpdated defaults to the
 * creation time in epoch milliseconds.
 */
@Keep
data class Question(
    val id: String = "",
    val type: AnswerType? = null,
    val imageUrl: String? = null,
    val question: String? = null,
    val options: ArrayList<String> = arrayListOf(),
    val answer: String? = null,
    val level: Level? = null,
    val order: Long? = null,

    val lastUpdated: Long = Date().time
)
