/*
 * Holds one ad click event: identifiers, time since app start, time zone, IP, timestamp and
 * optional ad details.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

/**
 * Keep shields the class from shrinking and renaming.
 */
@Keep
data class AdClick(
    val aid: String,
    val advertisingId: String,
    val elapsedTimeFromAppStartInMs: Long,
    val limitedAdTracking: Boolean,
    val timeZoneId: String,
    val appPackage: String,
    val ipAddress: String,
    val dateTime: String,
    val adId: String? = null,
    val adType: String,
    val googleAdKeywords: Set<String>? = emptySet(),
    val googleAdLat: Double? = null,
    val googleAdLong: Double? = null
)
