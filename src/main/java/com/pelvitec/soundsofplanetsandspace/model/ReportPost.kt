package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep
import app.model.PostKind
import com.google.firebase.Timestamp as DateTime

/**
 * The @class ReportPost will store the details of a report
 * made when a post needs to be reported
 */
@Keep
data class ReportPost(
    val uid: String,
    val postId: String,
    val postContent: String,
    val userMessage: String,
    val dateTime: DateTime,
    val postType: PostKind
)
