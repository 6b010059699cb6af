/*
 * Describes one planet entry; every field is nullable and defaults to null, so any field may be
 * missing.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class PlanetWeight(
    val id: String? = null,
    val order:Int?=null,
    val name: String? = null,
    val imageUrl: String? = null,
    val imageResourceId: String? = null, // Internal resource ID
    val type: String? = null,
    val source: String? = null,
    val au: Double? = null,
    val additionDetails:String? = null,
    val isLink:String? = null

)
