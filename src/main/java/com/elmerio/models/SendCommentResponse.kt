package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The server's answer to a comment sent on a page, with the message to show. */
@Parcelize
data class SendCommentResponse(
    val message: String? = null,
) : Parcelable
