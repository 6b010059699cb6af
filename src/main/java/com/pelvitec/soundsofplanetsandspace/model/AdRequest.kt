/*
 * Holds the time zone, IP, package, id and timestamp for one ad request.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class AdRequest(
    val timeZoneId: String,
    val ipAddress: String,
    val appPackage: String,
    val aid: String,
    val dateTime: String
)
