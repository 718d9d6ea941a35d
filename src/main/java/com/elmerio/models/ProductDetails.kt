/*
 * Holds a product for the details screen, the option sheet and the cart, read from JSON by Gson
 * and passed between screens as a Parcelable. A list Product becomes one through
 * convertProductModelToProductDetails, which leaves every other field at its default until the
 * full response arrives. The only logic is copyOption. It copies each option and the OptionValue
 * objects in values and inputValues, so flipping isSelected on a copy leaves the original
 * unchanged. imagesUrl gets a new list that still holds the same ImageModel objects, and a null
 * list stays null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A product with everything the details screen, the option sheet and the cart show: description,
 * images, prices, options, stock, gifting, size guides, installments and comments. Cart items use
 * the same model, with [productId], [quantity], [selectedOptions], [notes] and [discountDetails].
 * The `var` members are filled in by the app after the first response (comments, custom fields,
 * branch availability, gift data, the chosen quantity and options).
 */
@Parcelize
data class ProductDetails(
    val id: Long = 0,
    val productId: Long? = null,
    val name: String? = null,
    val type: String? = null,
    val description: String? = null,
    val sku: String? = null,
    val weightLabel: String? = null,
    val image: String? = null,
    val images: ArrayList<Image>? = null,
    val price: Price? = null,
    val regularPrice: Price? = null,
    val hasSpecialPrice: Boolean? = null,
    val hasOffer: Boolean? = null,
    val discountDetails: DiscountDetails? = null,
    val brand: Brand? = null,
    val favorite: Product.Favorite? = null,
    val features: Product.Features? = null,
    val isAvailableForProductDetails: Boolean? = null,
    val quantity: Int? = null,
    val availableQuantity: Int? = null,
    val unlimitedQunatity: Boolean? = null,
    val customizedSkuQuantity: Boolean? = null,
    val hideQuantity: Boolean? = null,
    var maxItemsPerUser: Int? = null,
    val options: ArrayList<ProductOption>? = null,
    val selectedOptions: ArrayList<SelectedOption> = arrayListOf(),
    val notes: String? = null,
    val uploadedFiles: ArrayList<String>? = null,
    val hasSizeGuide: Boolean? = null,
    val servicesBlocks: ServicesBlocks? = null,
    val consistedProducts: ArrayList<Product>? = null,
    /** The product's tags, by name. */
    val tags: ArrayList<String>? = null,
    var loyaltyPrize: LoyaltyPrize? = null,
    var comments: ArrayList<Comment>? = null,
    var customFields: ArrayList<CustomField>? = null,
    var bankoffers: ArrayList<OfferModel>? = null,
    var productAvailabilityList: ArrayList<StoreScope> = arrayListOf(),
    var sizeGuidesList: ArrayList<SizeGuides>? = null,
    var giftTextsList: ArrayList<GiftIText>? = null,
    var giftImagesList: ArrayList<ImageModel>? = null,
    var selectedProductQuantity: Int = 1,
    var cachedSelectedOptions: ArrayList<ProductOption> = arrayListOf(),
    var previousPrice: String? = null,
    var skuTotal: String? = null,
) : Parcelable {

    /** One picture of the product: a plain image, a video (with [videoUrl]) or a 3D model. */
    @Parcelize
    data class Image(
        val type: ImageType? = null,
        val url: String? = null,
        val videoUrl: String? = null,
    ) : Parcelable

    /** What a product picture is. */
    enum class ImageType {
        /**
         * Gson reads the JSON "image" as Image2D. The constant name and the JSON string differ, so
         * parsing depends only on the annotation string: renaming the constant changes nothing,
         * but editing the string does. ProductOption.OptionValue.type uses this enum too.
         */
        @SerializedName("image")
        Image2D,

        /**
         * JSON "video" maps here. A string matching none of the three annotations gives no
         * constant, so type can be null even when the field is present in the response.
         */
        @SerializedName("video")
        Video,

        /**
         * JSON "image3D" maps here. Matching is on the exact string, so "image3d" would not become
         * Image3D and would leave type null.
         */
        @SerializedName("image3D")
        Image3D,
    }

    /** The discount an offer gives a cart item: free, or a special unit price and line total. */
    @Parcelize
    data class DiscountDetails(
        val isFree: Boolean? = null,
        val specialPrice: Price? = null,
        val itemTotalPrice: Price? = null,
    ) : Parcelable

    /** Extra services offered with the product, such as paying in installments. */
    @Parcelize
    data class ServicesBlocks(
        val installments: ArrayList<Installment>? = null,
    ) : Parcelable {
        /** An installment provider, with its title and logo. */
        @Parcelize
        data class Installment(
            val title: String? = null,
            val logo: String? = null,
        ) : Parcelable
    }

    /** A size guide of the product: its title and its HTML content. */
    @Parcelize
    data class SizeGuides(
        val title: String? = null,
        val description: String? = null,
    ) : Parcelable

    /** A ready-made gift card text the customer can pick. */
    @Parcelize
    data class GiftIText(
        val id: Long? = null,
        val text: String? = null,
    ) : Parcelable

    /** A colour variant of the product. */
    @Parcelize
    class ColorsVarient : Parcelable

    /**
     * A deep copy of [options]: each option and its value, input and image lists are new objects,
     * so changes made while checking or editing the copy leave the originals as they were.
     */
    fun copyOption(options: ArrayList<ProductOption>): ArrayList<ProductOption> =
        options.mapTo(ArrayList()) { option ->
            option.copy(
                values = option.values?.mapTo(ArrayList()) { it.copy() },
                inputValues = option.inputValues?.mapTo(ArrayList()) { it.copy() },
                imagesUrl = option.imagesUrl?.let { ArrayList(it) },
            )
        }
}
