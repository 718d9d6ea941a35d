/*
 * Describes one offer for the offers screen. `type` sorts the offers, `description` is text with a
 * discount placeholder, and `details` carries the discount list, the bank logo, the payment
 * methods and an end time in epoch seconds. In a conditional offer's free-product discount,
 * `value` holds a product id; the loaded Product is stored later in the var `freeProduct`.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A store offer (a conditional offer, a bank offer, ...): its title and description, and the
 * details of its discounts, bank and expiry.
 */
@Parcelize
data class OfferModel(
    val type: OfferType? = null,
    val title: String? = null,
    /** May hold the ":discount" placeholder, replaced by the discount value when shown. */
    val description: String? = null,
    val details: OfferDetails? = null,
) : Parcelable {

    /**
     * The kind of an offer; Gson reads any type string other than these three as null.
     */
    enum class OfferType {
        @SerializedName("conditional")
        Conditional,

        @SerializedName("bank")
        Bank,

        @SerializedName("other")
        Other,
    }

    /**
     * The kind of one discount in a conditional offer. Only the free product is named, so any
     * other discount type string gives a Discount with a null type.
     */
    enum class ConditionalOfferDiscountType {
        @SerializedName("freeProduct")
        FreeProduct,
    }

    /** The discounts, bank logo and payment methods of an offer, and when it ends. */
    @Parcelize
    data class OfferDetails(
        val discounts: ArrayList<Discount>? = null,
        val discountValue: String? = null,
        val logo: String? = null,
        val payments: ArrayList<String>? = null,
        /** End of the offer in epoch seconds. */
        val endsAt: Long? = null,
    ) : Parcelable {

        /**
         * One discount of a conditional offer; for a free-product discount, value is the product
         * id and freeProduct is filled in once that product is loaded.
         */
        @Parcelize
        data class Discount(
            val type: ConditionalOfferDiscountType? = null,
            val value: Long? = null,
            var freeProduct: Product? = null,
        ) : Parcelable
    }
}
