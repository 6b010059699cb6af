/*
 * Holds a question in raw form: options as a single String, plus enc, encVersion, rand and data
 * fields that Question lacks.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import app.model.AnswerType
import app.model.EncryptionType
import app.model.Level

/**
 * Every field except id is nullable with a null default, and lastUpdated has no creation-time
 * default.
 */
@Keep
data class QuestionRaw(
    val id: String = "",
    val type: AnswerType? = null,
    val question: String? = null,
    val options: String? = null,
    val answer: String? = null,
    val lastUpdated: Long? = null,
    val rand: Long? = null,
    val enc: EncryptionType? = null,
    val order: Long? = null,
    val imageUrl: String? = null,
    val encVersion: Int? = null,
    val data: String? = null,
    val level: Level? = null
)
