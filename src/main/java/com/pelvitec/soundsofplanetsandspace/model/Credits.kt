/*
 * Optional credit text, source URL and extra info; every field defaults to null.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class Credits(
    val showCredits : Boolean? = null,
    val text :String? = null,
    val sourceUrl : String? = null,
    val additionInfo : String? = null
)
