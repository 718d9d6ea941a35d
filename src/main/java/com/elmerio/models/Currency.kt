package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A currency the store sells in; status "disabled" keeps it out of the app. */
@Parcelize
data class Currency(
    val name: String? = null,
    val code: String? = null,
    val symbol: String? = null,
    val status: String? = null,
) : Parcelable
