/*
 * Holds one media post's values, all optional, with no logic of its own.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import app.model.MediaKind
import e.h.d.n_2

@Keep
data class MediaPost(
    val mediaId: String? = null,
    val author: Author? = null,
    val type: MediaKind? = null,
    val mediaUrl: String? = null,
    val created: n_2? = null,
    val modified: n_2? = null,
    val shortDescription: String? = null,
    val tags: List<String> = listOf(),
    val archived: Boolean? = null,
    val credits: Credits? = null,
    val thumbnail: String? = null,
    val description: String? = null,
    val likes: Int? = null,
    val url: String? = null,
    val source: String? = null,
    val backgroundColor: String? = null,
    val animate: String? = null,
    val postId: String? = null,
)
