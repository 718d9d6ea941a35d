package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A loyalty prize as attached to a product or redeemed on the cart: its id, its type (lower-cased,
 * it is the key of the prize's name in the loyalty program words) and the points it costs.
 */
@Parcelize
data class LoyaltyPrize(
    val id: Long? = null,
    val type: String? = null,
    val points: Long? = null,
) : Parcelable
