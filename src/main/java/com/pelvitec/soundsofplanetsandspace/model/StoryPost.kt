/*
 * Holds one story post's data: record metadata, text, media references, engagement counts and the
 * posting author. Every property is nullable or defaults to an empty list, so an instance can be
 * built from partial data.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import app.model.MediaType
import java.util.Date

@Keep
data class StoryPost(
    val id: String? = null,
    val created: Date? = null,
    val modified: Date? = null,
    val archived: Boolean? = null,
    val archivedBy: String? = null,
    val version: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val tags: List<String> = emptyList(),
    val images: List<String> = emptyList(),
    val thumbnail: String? = null,
    val video: String? = null,
    val lang: String? = null,
    var likes: Int? = null,
    val comments: Int? = null,
    var shares: Int? = null,
    val viewCount: Long? = null,
    val userLiked: Boolean? = null,
    val userDisLiked: Boolean? = null,
    val sourceUrl: String? = null,
    val shareUrl: String? = null,
    val shortUrl: String? = null,
    val postedBy: Author? = null,
    val storyType: MediaType? = null,
    val shortDescription: String? = null,
    val lastTenLikedUsers: List<Author> = emptyList()
)
