package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A customer's comment on a product or a page: who wrote it, its text, rating and date, how many
 * liked it and whether the current customer did.
 */
@Parcelize
data class Comment(
    val id: Long? = null,
    val name: String? = null,
    /** A page's comment (a product's is [comment]). */
    val content: String? = null,
    val comment: String? = null,
    val rating: Int? = null,
    val createdAt: String? = null,
    val avatar: String? = null,
    var likes: Int? = null,
    var isLiked: Boolean? = null,
) : Parcelable
