/*
 * Pairs a set of request strings with the comment likes returned.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class CommentLikeResult(
    val request: Set<String>,
    val result: List<CommentLike>
)
