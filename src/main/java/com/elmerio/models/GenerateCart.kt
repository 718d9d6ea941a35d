package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A cart the server generated (or one requested for a table): its id, whether it was generated
 * for a logged-in user, and whether it still has to be assigned to the user.
 */
@Parcelize
data class GenerateCart(
    val id: Long? = null,
    val isLoggedIn: Boolean? = null,
    var assign: Boolean? = null,
) : Parcelable
