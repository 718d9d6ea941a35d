package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The customer's wishlist; it is shown as a list of [Product] entries. */
class WishList {

    /** One wishlist entry, holding the product it stands for. */
    @Parcelize
    data class Product(
        val product: com.elmerio.models.Product? = null,
    ) : Parcelable
}
