/*
 * Author nested in Comment; every field is nullable and defaults to null.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class Author(
    val id:String? = null,
    val name:String? = null,
    val pic: String? = null,
)
