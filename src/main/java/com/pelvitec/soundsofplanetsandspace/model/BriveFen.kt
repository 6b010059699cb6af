/*
 * Holds one record of optional text and numeric values, with no logic of its own.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

/**
 * All properties default to null, giving a no-argument constructor.
 */
@Keep
data class BriveFen(
    val id: String? = null,
    val order: Int? = null,
    val name: String? = null,
    val adjective: String? = null,
    val imageUrl: String? = null,
    val imageResourceId: String? = null,
    val type: String? = null,
    val source: String? = null,
    val rotationPeriod: Double? = null,
    val revolutionPeriod: Double? = null,
    val additionDetails: String? = null,
    val isLink: String? = null,
)
