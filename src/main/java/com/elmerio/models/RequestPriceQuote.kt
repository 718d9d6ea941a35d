package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The result of asking the store for a price quote on the cart: the order it made and a message. */
@Parcelize
data class RequestPriceQuote(
    val orderId: Long? = null,
    val message: String? = null,
) : Parcelable
