package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rating form of one order: which parts may be rated (store, shipping, products), the
 * feedback already given to each, the products to rate and the closing thanks message.
 */
@Parcelize
data class OrderDetailsRating(
    val testimonialsEnabled: Boolean = false,
    val shippingEnabled: Boolean = false,
    val productsEnabled: Boolean = false,
    val store: Store? = null,
    val shipping: Shipping? = null,
    val products: ArrayList<RatingProductModel>? = null,
    val thanksMessage: String = "",
) : Parcelable {

    /** The store part of the rating; feedback is null until the store is rated. */
    @Parcelize
    data class Store(
        var feedback: Feedback? = null,
    ) : Parcelable

    /** The shipping part of the rating, for the company that shipped the order. */
    @Parcelize
    data class Shipping(
        val company: Company? = null,
        var feedback: Feedback? = null,
    ) : Parcelable {
        /** The shipping company being rated. */
        @Parcelize
        data class Company(
            val id: Int? = null,
            val name: String? = null,
        ) : Parcelable
    }

    /** A written comment with its star rating. */
    @Parcelize
    data class Feedback(
        val comment: String? = null,
        val rating: Float? = null,
    ) : Parcelable

    /** One product of the order to rate, its feedback once given, and whether its rating row is expanded. */
    @Parcelize
    data class RatingProductModel(
        val product: Product? = null,
        val feedback: Feedback? = null,
        var isExpanded: Boolean = false,
    ) : Parcelable
}
