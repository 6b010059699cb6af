/*
 * Holds one in-house ad's text, image, watermark and web settings as an immutable record; every
 * property has a default, which gives Kotlin a no-argument constructor so Firestore can build it
 * from a document.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as t_2

/**
 * The aliased annotation makes Firestore skip document fields that have no matching property, and
 * Keep stops code shrinking from removing the members that reflection-based mapping needs.
 */
@t_2
@Keep
data class InHouseAd(
    val id: String = "",
    val bgColor: String = "",
    val title: String = "",
    val description: String = "",
    val order: Int = 0,
    val link: String = "",
    val externalLinkWarningMessage: String = "",
    val extras: String = "",
    val showDuration: Long = 0,
    val kind: String = "",
    val mdpi: String = "",
    val hdpi: String = "",
    val xhdpi: String = "",
    val xxhdpi: String = "",
    val xxxhdpi: String = "",
    val scaleType: String = "FIT_XY",
    val marginStartInDp: Int = 0,
    val marginEndInDp: Int = 0,
    val adWaterMarkText: String = "",
    val adWaterMarkTextColor: String = "",
    val adWaterMarkTextSizeDp: Float = 12f,
    val adWaterMarkBackground: String = "",
    val adWaterMarkTextGravity: Int = 5, // 3: LEFT, 5: RIGHT
    val adWaterMarkTextClickUrl: String = "",
    val adWaterMarkTextClickDescription: String = "",
    val webAd: Boolean = false,
    val webViewUrl: String = ""
)
