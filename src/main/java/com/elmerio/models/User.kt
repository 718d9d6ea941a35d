/*
 * Holds the customer's profile, read from JSON by Gson and passed between screens as a Parcelable;
 * only loyaltyProgramPoints can be changed in place.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The logged-in customer's profile, with the loyalty points balance the app keeps on it. */
@Parcelize
data class User(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val phone: Phone? = null,
    val gender: GenderType? = null,
    var loyaltyProgramPoints: Long? = null,
) : Parcelable {

    /** A phone number split into its country code (such as "+966") and the local number. */
    @Parcelize
    data class Phone(
        val code: String? = null,
        val number: String? = null,
    ) : Parcelable

    /**
     * Gson reads "male" and "female" into these constants; a missing or different value leaves
     * gender null.
     */
    enum class GenderType {
        @SerializedName("male")
        Male,

        @SerializedName("female")
        Female,
    }
}
