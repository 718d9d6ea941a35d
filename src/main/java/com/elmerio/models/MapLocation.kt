package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point shown on the map screen: its coordinates, an address text, and whether the map may
 * offer the place search.
 */
@Parcelize
data class MapLocation(
    val lat: Double? = null,
    val lng: Double? = null,
    val address: String? = null,
    val isSupportLocationPlaces: Boolean? = null,
) : Parcelable
