/*
 * Holds one like on a story, with the story's title, images and author alongside.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import java.util.Date

/**
 * All parameters default, allowing an empty instance.
 */
@Keep
data class Like(
    val likeId: String? = null,
    val storyId: String? = null,
    val uid: String? = null,
    val title: String? = null,
    val storyCreated: Date? = null,
    val created: Date? = null,
    val images: List<String> = emptyList(),
    val shortDescription: String? = null,
    val postedBy: Author? = null,
    val like: Boolean? = null,
)
