/*
 * Records one app launch event with its elapsed time, tracking limit flag, time zone, IP,
 * timestamp and ids.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class AppLaunch(
    val aid: String,
    val elapsedTimeFromAppStart: Long,
    val event: String,
    val limitedAdTracking: Boolean,
    val timeZoneId: String,
    val appPackage: String,
    val ipAddress: String,
    val dateTime: String,
    val uid: String
)
