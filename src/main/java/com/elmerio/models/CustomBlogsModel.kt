package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The blog's main page (GET blog), posted to the blogs screen: its tags, which the screen lists
 * (a tag opens its articles).
 */
@Parcelize
data class CustomBlogsModel(
    val tags: ArrayList<BlogTag> = ArrayList(),
) : Parcelable
