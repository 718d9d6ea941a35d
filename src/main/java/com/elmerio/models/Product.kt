package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product as store lists show it (product cells, search, wishlist, offers): its name, pictures,
 * prices, promotion badge and availability. [isSelectedInCart] and [quantityInCart] are set by the
 * app from the cart.
 */
@Parcelize
data class Product(
    val id: Long = 0,
    val name: String? = null,
    val type: String? = null,
    val thumbnail: String? = null,
    val images: ArrayList<ProductDetails.Image>? = null,
    val regularPrice: Price? = null,
    val salePrice: Price? = null,
    val startingPrice: Price? = null,
    val hasSpecialPrice: Boolean? = null,
    val discountPercent: String? = null,
    val calories: Double? = null,
    val rating: Rating? = null,
    val promotion: Promotion? = null,
    val favorite: Favorite? = null,
    val features: Features? = null,
    var isAvailable: Boolean? = null,
    var isAvailableForProductDetails: Boolean? = null,
    var isSelectedInCart: Boolean = false,
    var quantityInCart: Int? = null,
) : Parcelable {

    /** The product's average rating. */
    @Parcelize
    data class Rating(val rate: Double? = null) : Parcelable

    /** The promotion badge: its title and the subtitle shown under the product name. */
    @Parcelize
    data class Promotion(
        val title: String? = null,
        val subTitle: String? = null,
    ) : Parcelable

    /** Whether the customer has the product in the wishlist; a wishlist entry also carries the product. */
    @Parcelize
    data class Favorite(
        var status: Boolean? = null,
        val product: Product? = null,
    ) : Parcelable

    /** What the store allows for this product. */
    @Parcelize
    data class Features(
        val availabilityNotify: AvailabilityNotify? = null,
        val quickBuy: Boolean? = null,
        val buyAsGift: Boolean? = null,
        val showYouMayLike: Boolean? = null,
        val note: Boolean? = null,
        val uploadFile: Boolean? = null,
    ) : Parcelable

    /** How the customer can ask to be told when the product is back: by email, by SMS. */
    @Parcelize
    data class AvailabilityNotify(
        val email: Boolean? = null,
        val sms: Boolean? = null,
    ) : Parcelable

    /**
     * The product as the details screen takes it before the full details arrive: the fields the
     * two share are copied, the thumbnail becomes the image, and the price is the sale price when
     * a special price applies, otherwise the regular price.
     */
    fun convertProductModelToProductDetails(): ProductDetails = ProductDetails(
        id = id,
        name = name,
        type = type,
        image = thumbnail,
        images = images,
        price = if (hasSpecialPrice == true) salePrice else regularPrice,
        regularPrice = regularPrice,
        hasSpecialPrice = hasSpecialPrice,
        isAvailableForProductDetails = isAvailableForProductDetails,
        favorite = favorite,
        features = features,
    )
}
