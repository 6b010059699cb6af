/*
 * Holds one like on a comment, linking story, comment and user ids; every field defaults to null,
 * so a no-argument constructor exists.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import e.h.d.n_2

@Keep
data class CommentLike(
    val likeId : String? = null,
    val storyTitle :String? = null,
    val storyId : String? = null,
    val commentId: String? = null,
    val uid : String? = null,
    val lastUpdated : n_2? = null,
    val commentBody : String? = null,
    val commentAuthor : Author? = null,
    val like : Boolean? = null
)
