/*
 * Holds the sign-in or registration input as a Parcelable, so it can travel in a Bundle. authType
 * defaults to Mobile. The mobile, country key and code, e-mail and code fields are vars, so
 * screens can fill them in place.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the user signs in or registers with: by mobile (number, country key, code and ISO, full
 * number) or by e-mail, and the verification [code] sent to it.
 */
@Parcelize
data class AuthModel(
    val authType: TabType = TabType.Mobile,
    var mobile: String? = null,
    var countryKey: String? = null,
    var countryCode: String? = null,
    val countryIso: String? = null,
    val fullPhone: String? = null,
    var email: String? = null,
    var code: String? = null,
) : Parcelable {
    enum class TabType {
        @SerializedName("mobile")
        Mobile,

        @SerializedName("email")
        Email,
    }
}
