/*
 * Groups likes under an id and uid; listOfLikes must always be given.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class LikeBucket(
    val id: String? = null,
    val uid: String? = null,
    val listOfLikes: List<Like>
)
