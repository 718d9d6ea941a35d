package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the current cart is still active on the server. */
@Parcelize
data class CartStatus(
    val active: Boolean? = null,
) : Parcelable {

    /** The step the server asks for after a cart operation: the checkout page to open. */
    @Parcelize
    data class NextStep(
        val url: String? = null,
    ) : Parcelable
}
