/*
 * Models the store's settings block from the schema as Parcelable data, so it can travel in a
 * Bundle. Nearly every field is nullable, leaving each reader to decide what an absent value
 * means. rating and storeCurrentLocation instead have non-null defaults. Enums carry
 * @SerializedName values, so Gson maps the server's lowercase strings onto them, and nested
 * classes group related flags.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The store's settings from the schema: whether it is open, its maintenance notice, sign-in
 * options and the outside services it uses.
 */
@Parcelize
data class AppSetting(
    val storeStatus: MaintenanceType? = null,
    val availability: Boolean? = null,
    val maintenance: Maintenance? = null,
    val auth: Auth? = null,
    /** The social sign-in providers the login screen offers ("apple", "google", "facebook"). */
    val providers: ArrayList<String>? = null,
    val guest: Guest? = null,
    val services: Services? = null,
    val isWalletEnabled: Boolean? = null,
    /** False when the store takes no payments now (the store shell then shows its notice). */
    val isPaymentEnabled: Boolean? = null,
    val isFeedbackEnabled: Boolean? = null,
    val isFeedbackReportingEnabled: Boolean? = null,
    val isPageFeedbackEnabled: Boolean? = null,
    val isRequestOfferPriceEnabled: Boolean? = null,
    /** Whether a coupon may be applied in the cart (the cart offers its coupon row unless false). */
    val applyCouponOnCart: Boolean? = null,
    val canReOrder: Boolean? = null,
    val loyaltyProgram: Boolean? = null,
    val products: Products? = null,
    val quickCheckout: QuickCheckout? = null,
    val stockManagement: StockManagement? = null,
    val identifications: Identifications? = null,
    /**
     * Where the customer browses from, as the home page reads it before loading: checked once the
     * scope is settled (always, while stock management is off, since there is nothing to choose).
     */
    val storeCurrentLocation: StoreCurrentLocation? = StoreCurrentLocation(),
    /** Which ratings the store takes (the settings' ratings row shows when any one is on). */
    val rating: Rating = Rating(),
) : Parcelable {
    /**
     * All three default to false, so the default Rating() has every rating kind off.
     */
    @Parcelize
    data class Rating(
        val productsEnabled: Boolean = false,
        val testimonialsEnabled: Boolean = false,
        val shippingEnabled: Boolean = false,
    ) : Parcelable

    /**
     * Read from storeStatus: "active" or "maintenance". Gson's enum handling leaves the field null
     * for any other string.
     */
    enum class MaintenanceType {
        @SerializedName("active")
        Active,

        @SerializedName("maintenance")
        Maintenance,
    }

    
    /**
     * The scope products are browsed in. StockManagement.browseProductsScope defaults to ALL when
     * it is not given.
     */
    enum class ProductScope {
        @SerializedName("all")
        ALL,

        @SerializedName("branch")
        BRANCH,

        @SerializedName("city")
        CITY,

        @SerializedName("country")
        COUNTRY,
    }

    @Parcelize
    data class Products(val showPriceAsDash: Boolean? = null) : Parcelable

    /**
     * status switches quick checkout on or off, and data carries its texts. emailRequired is a
     * Long here, not a Boolean like the other flags.
     */
    @Parcelize
    data class QuickCheckout(val status: Boolean? = null, val data: Data? = null) : Parcelable {
        @Parcelize
        data class Data(
            val emailRequired: Long? = null,
            val title: String? = null,
            val buttonPlaceholder: String? = null,
            val buttonAlertPlaceholder: String? = null,
        ) : Parcelable
    }

    /**
     * Unlike the other fields of this class, browseProductsScope is non-null and defaults to ALL.
     */
    @Parcelize
    data class StockManagement(
        val isEnabled: Boolean? = null,
        val browseProductsScope: ProductScope = ProductScope.ALL,
        /** How the customer picks a scope: a forced popup, or the bar's location label. */
        val browseProductScopeMethod: ProductScopeMethod? = null,
    ) : Parcelable

    /** How the customer picks the scope to browse: a forced popup sheet, or on demand. */
    enum class ProductScopeMethod {
        @SerializedName("popup")
        POPUP,

        @SerializedName("optional")
        OPTIONAL,
    }

    /** The scope the home page loads for, and whether it has been settled. */
    @Parcelize
    data class StoreCurrentLocation(
        var isChecked: Boolean = true,
        var scope: StoreScope? = null,
    ) : Parcelable {
        /** The scope products are browsed in; null for the whole store. */
        fun getCurrentScope(): StoreScope? = scope
    }

    @Parcelize
    data class Identifications(val saudiBusinessCenter: String? = null) : Parcelable

    /**
     * The texts of the maintenance notice.
     */
    @Parcelize
    data class Maintenance(val title: String? = null, val message: String? = null) : Parcelable

    
    /**
     * All three sign-in flags are nullable, so a caller must choose a meaning for a flag the store
     * did not send.
     */
    @Parcelize
    data class Auth(
        val forced: Boolean? = null,
        val mobileAllowed: Boolean? = null,
        val emailRequired: Boolean? = null,
    ) : Parcelable

    
    /**
     * Whether a guest may leave feedback; null when not sent.
     */
    @Parcelize
    data class Guest(val canAddFeedback: Boolean? = null) : Parcelable

    
    /**
     * Keys and ids of outside services; an entry is null when the store does not send it.
     */
    @Parcelize
    data class Services(
        val googleMaps: ApiKey? = null,
        val smartLook: ApiKey? = null,
        val intercom: Intercom? = null,
        val zendesk: Zendesk? = null,
        /** The push service's app (OneSignal). */
        val oneSignal: OneSignal? = null,
    ) : Parcelable {
        @Parcelize
        data class OneSignal(val appId: String? = null) : Parcelable
        @Parcelize
        data class ApiKey(val apiKey: String? = null) : Parcelable
        @Parcelize
        data class Intercom(val apiKey: String? = null, val appId: String? = null) : Parcelable
        @Parcelize
        data class Zendesk(val url: String? = null, val appId: String? = null, val clientId: String? = null) : Parcelable
    }
}
