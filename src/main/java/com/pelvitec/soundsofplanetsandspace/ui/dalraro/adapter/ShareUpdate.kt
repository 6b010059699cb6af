/*
 * Holds a StoryPost and a position as one immutable value, with no flag.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter

import androidx.annotation.Keep
import com.pelvitec.soundsofplanetsandspace.model.StoryPost

@Keep
data class ShareUpdate(
    val storyPost: StoryPost,
    val position: Int
)
