package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product tag shown as a chip. */
@Parcelize
data class Tag(
    val id: Long? = null,
    val name: String? = null,
) : Parcelable
