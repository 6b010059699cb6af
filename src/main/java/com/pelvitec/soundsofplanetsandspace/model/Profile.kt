/*
 * Holds a user profile; every parameter has a default, so Kotlin also generates a no-argument
 * constructor, and points maps keys to Long values.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Profile(
    val userId: String = "",
    val lastUpdated:Date?= null,
    val profilePic: String? = null,
    val emailPhone: String? = null,
    val points: Map<String, Long> = emptyMap(),
    val name:String?=null,

)
