package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A customer's comment on a product or a page. */
@Parcelize
data class Comment(
    val id: Long? = null,
    /** The commenter's name and the comment (a page's comments). */
    val name: String? = null,
    val content: String? = null,
) : Parcelable
