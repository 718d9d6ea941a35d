/*
 * Carries an in-app link from where it arrives to the screen that handles it. `type` picks the
 * screen, and `idType` says whether `id` can be used as it is or must first be resolved into
 * `decodeId`; `checkoutUrl` rides along for cart links. `decodeId` is the only var and is filled
 * after the object is built, so a copy taken before then keeps the empty value. Gson maps each
 * JSON string to its constant through SerializedName and reads any unlisted string as null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A link into the app: the screen it opens, the id it carries and how that id is written; a
 * hashed id is decoded through the server (decode-id). Passed between screens both as Parcelable
 * and as Serializable.
 */
@Parcelize
data class DeepLinking(
    val id: Long = 0L,
    val type: DeepLinkType? = null,
    val idType: DeepLinkIdType? = null,
    /** The decoded id; for a cart link, the cart id. Empty until known. */
    var decodeId: String = "",
    /** Whether the link came from an Adjust tracking link. */
    val isAdjustLink: Boolean = false,
    /** The checkout URL a cart link carries. */
    val checkoutUrl: String? = null,
) : Parcelable, Serializable {
    /** The screen a link opens. */
    enum class DeepLinkType {
        @SerializedName("product")
        PRODUCT,

        @SerializedName("cart")
        CART,

        @SerializedName("category")
        CATEGORY,

        @SerializedName("review")
        REVIEW,

        @SerializedName("page")
        PAGE,

        @SerializedName("tag")
        TAG,

        @SerializedName("brand")
        BRAND,

        @SerializedName("article")
        ARTICLE,

        @SerializedName("home")
        HOME,

        @SerializedName("offers")
        OFFERS,

        @SerializedName("externalCoupon")
        EXTERNAL_COUPON,

        /**
         * Checkout, RatingDetails and Blogs use mixed-case names unlike the constants above; Gson
         * matches only the SerializedName string, so the constant names can differ in style.
         */
        @SerializedName("checkout")
        Checkout,

        @SerializedName("ratingDetails")
        RatingDetails,

        @SerializedName("blogs")
        Blogs,
    }

    /** How the link's id is written. */
    enum class DeepLinkIdType {
        @SerializedName("none")
        None,

        @SerializedName("readyId")
        ReadyId,

        /**
         * With HashedId, the numeric `id` alone does not name the target, and the screen needs
         * `decodeId` once it has been resolved.
         */
        @SerializedName("hashedId")
        HashedId,

        @SerializedName("beginLetter")
        BeginLetter,
    }
}
