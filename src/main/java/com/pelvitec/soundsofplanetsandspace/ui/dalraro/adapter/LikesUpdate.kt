/*
 * Pairs a StoryPost with a non-null like flag and a position in one value.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter

import androidx.annotation.Keep
import com.pelvitec.soundsofplanetsandspace.model.StoryPost

@Keep
data class LikesUpdate(
    val storyPost: StoryPost,
    val like: Boolean,
    val position: Int
)
