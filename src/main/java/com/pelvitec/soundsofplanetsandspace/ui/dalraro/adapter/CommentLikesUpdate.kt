/*
 * Bundles a Comment, an Int position and a nullable like flag into one value.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter

import androidx.annotation.Keep
import com.pelvitec.soundsofplanetsandspace.model.Comment

@Keep
data class CommentLikesUpdate(
    val comment: Comment,
    val position: Int,
    val like: Boolean?
)
