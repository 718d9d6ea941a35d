package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One article of the blog (articles/{articleId}): its title, HTML content, author and date. */
@Parcelize
data class ArticleModel(
    val id: String? = null,
    val name: String? = null,
    val content: String? = null,
    val author: String? = null,
    val createdAt: String? = null,
) : Parcelable
