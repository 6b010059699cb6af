/*
 * Comment record holding Firebase Timestamp values; every field has a default so a no-argument
 * constructor exists. All fields are nullable except lastTenLikedUsers, which defaults to an empty
 * list so readers need no null check.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class Comment(
    val author: Author? = null,
    val id:String? = null,
    val created: Timestamp? = null,
    val archived: Boolean? = null,
    val archivedBy: String? = null,
    val disLikes:Int? = null,
    val likes:Int? = null,
    val lastUpdated: Timestamp? = null,
    val edited:Boolean? = null,
    val storyId:String? = null,
    val storyTitle:String? = null,
    val userLiked:Boolean? = null,
    val userDisLiked:Boolean? = null,
    val commentBody:String? = null,
    val lastTenLikedUsers: List<Author> = emptyList()
)
