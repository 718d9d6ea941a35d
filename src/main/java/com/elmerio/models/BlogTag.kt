package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A tag of the blog, which articles can be listed by. */
@Parcelize
data class BlogTag(
    val id: String? = null,
    val name: String? = null,
) : Parcelable
