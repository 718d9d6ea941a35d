package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An article in the blog's lists (articles): its id, title, summary, date, author and image. */
@Parcelize
data class BlogArticle(
    val id: String? = null,
    val name: String? = null,
    val summary: String? = null,
    val createdAt: String? = null,
    val author: String? = null,
    val image: String? = null,
) : Parcelable
