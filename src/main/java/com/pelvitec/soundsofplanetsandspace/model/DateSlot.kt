/*
 * Pairs a date with a slot count; only isSelected is mutable.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class DateSlot(
    val date: LocalDate,
    val slots: Int,
    var isSelected: Boolean = false,
)
