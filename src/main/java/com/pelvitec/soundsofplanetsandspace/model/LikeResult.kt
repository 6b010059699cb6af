/*
 * Pairs the requested string set with the resulting list of likes.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

@Keep
data class LikeResult(val request: Set<String>, val result: List<Like>)
