/*
 * One fact with an optional date, image URL, category and text; only id is non-null.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Fact(
    val id : String = "",
    val dateTime : Date? = null,
    val imageUrl : String? = null,
    val category : String? = null,
    val fact : String? = null
)
