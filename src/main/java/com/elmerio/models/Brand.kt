package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A brand of the store (brands endpoint): its id, name and logo URL. */
@Parcelize
data class Brand(
    val id: Long? = null,
    val name: String? = null,
    val logo: String? = null,
) : Parcelable
