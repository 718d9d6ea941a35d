package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product as the offers' product lookup returns it (the free product of an offer). */
@Parcelize
data class OfferProduct(
    val id: Long = 0,
    val name: String? = null,
    val type: String? = null,
    val thumbnail: String? = null,
    val regularPrice: Price? = null,
    val salePrice: Price? = null,
    val hasSpecialPrice: Boolean? = null,
    val isAvailable: Boolean? = null,
) : Parcelable {

    /** The same product as a list Product, with the fields the two share copied. */
    fun toProduct(): Product = Product(
        id = id,
        name = name,
        type = type,
        thumbnail = thumbnail,
        regularPrice = regularPrice,
        salePrice = salePrice,
        hasSpecialPrice = hasSpecialPrice,
        isAvailable = isAvailable,
    )
}
