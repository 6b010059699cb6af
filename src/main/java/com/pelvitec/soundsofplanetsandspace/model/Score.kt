/*
 * Maps one score record to a Firestore document; every property has a default, giving the
 * no-argument constructor that Firestore deserialization needs.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

/**
 * Stored fields without a matching property are ignored, and the document's ID fills id.
 */
@IgnoreExtraProperties
@Keep
data class Score(
    @DocumentId val id: String = "",
    val userId: String? = null,
    val name: String? = null,
    val outOfScore: Int? = null,
    val score: Int? = null,
    val points: Long? = null,
    val dateTime: Date? = null,
    val profilePic: String? = null,
    val category: String? = null
)
