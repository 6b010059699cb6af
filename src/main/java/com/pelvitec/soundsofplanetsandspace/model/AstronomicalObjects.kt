/*
 * Data class for a space object read from Firestore; every property has a default, so Kotlin
 * generates the no-argument constructor the Firestore mapper needs, and @IgnoreExtraProperties
 * drops stored fields that match no property.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import app.model.DataSource
import app.model.EncryptionType
import app.model.ObjectType
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class AstronomicalObjects(
    val id: String = "",
    val name: String = "",
    val nickName: String = "",
    val imageUrl: String? = null,
    val imageResourceId: String? = null,
    val audioUrl: String = "",
    val description: PlanetDescription? = null,
    val rotateAnimation: Boolean = true,
    val uiRotationVal:Double = 0.0,
    val type: ObjectType? = null,
    val source: DataSource? = null,
    val order: Int = 10000,
    val lastUpdated:Long? = 0,
    val premium: String = "",
    val enc: EncryptionType = EncryptionType.NONE,
    val rand: Long? = null,
    val data: String? = null,

    ) {
    @Exclude
    var isPlaying: Boolean = false

}
