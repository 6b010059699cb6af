/*
 * Groups scores under one optional category; the list defaults to empty.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class ScoreDbWrapper(
    val category: String? = null,
    val scores: List<Score> = listOf()
)
