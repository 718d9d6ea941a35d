package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The result of a successful login or registration, kept by the user session: the token the
 * store's API knows the customer by and the customer's profile; [isNewUser] when a verified
 * mobile or e-mail belongs to no customer yet (no token then: the customer registers first).
 */
@Parcelize
data class LoginModel(
    val accessToken: String? = null,
    val user: User? = null,
    val isNewUser: Boolean? = null,
) : Parcelable
