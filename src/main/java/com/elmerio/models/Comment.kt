package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A customer's comment on a product or a page. */
@Parcelize
data class Comment(
    val id: Long? = null,
) : Parcelable
