package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The products loaded for one tab of the menu theme, with the tab's position. */
@Parcelize
data class SharedMenuViewModel(
    val position: Int = 0,
    val products: ArrayList<Product>? = null,
) : Parcelable
