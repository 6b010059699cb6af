/*
 * Immutable pairing of a list position with an AstronomicalObjects value, kept through shrinking
 * by @Keep.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet

import androidx.annotation.Keep
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects

@Keep
data class MediaRequestItem(
    val position: Int,
    val astronomicalObjects: AstronomicalObjects
)
