package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A scope the store sells from (a branch, city or country) and a product's availability in it;
 * selected marks the scope in use.
 */
@Parcelize
data class StoreScope(
    val id: Int? = null,
    val name: String? = null,
    var selected: Boolean? = null,
    val isOpen: Boolean? = null,
    val availability: Availability? = null,
) : Parcelable {
    /** How available a product is in the scope: a label and its colour as "#RRGGBB". */
    @Parcelize
    data class Availability(
        val label: String? = null,
        val color: String? = null,
    ) : Parcelable
}

/** The scopes the store sells from, as the scopes call answers them. */
@Parcelize
data class StoreScopes(val scopes: ArrayList<StoreScope>? = null) : Parcelable
