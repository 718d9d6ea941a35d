package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A store branch or a saved address: its name, contacts, working hours and coordinates, and
 * whether it is the one selected in a list.
 */
@Parcelize
data class Branch(
    val id: Int? = null,
    val name: String? = null,
    val contacts: Contacts? = null,
    val workingHours: ArrayList<WorkingHour>? = null,
    val location: Location? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    var isSelected: Boolean = false,
) : Parcelable {

    /** The branch's WhatsApp, mobile and landline numbers. */
    @Parcelize
    data class Contacts(
        val whatsapp: String? = null,
        val phone: String? = null,
        val telephone: String? = null,
    ) : Parcelable

    /** One row of the branch's working hours: the days and the hours it is open. */
    @Parcelize
    data class WorkingHour(
        val day: String? = null,
        val from: String? = null,
        val to: String? = null,
    ) : Parcelable

    /** The branch position on the map. */
    @Parcelize
    data class Location(
        val lat: Double? = null,
        val lng: Double? = null,
    ) : Parcelable
}
