/*
 * Lists the screens the schema can point at; @SerializedName gives each one its JSON key.
 */
package com.elmerio.models.appArchitecture.enums

import com.google.gson.annotations.SerializedName

/** The screen a tab or a link opens. */
enum class ScreenType {
    /**
     * HomePage ("homePage") and Home ("home") are two separate constants with separate wire names,
     * so keep both when editing.
     */
    @SerializedName("homePage")
    HomePage,

    @SerializedName("home")
    Home,

    @SerializedName("category")
    Category,

    @SerializedName("brands")
    Brands,

    @SerializedName("offers")
    Offers,

    @SerializedName("cart")
    Cart,

    @SerializedName("orders")
    Orders,

    @SerializedName("wishlist")
    Wishlist,

    @SerializedName("blogs")
    Blogs,

    @SerializedName("notification")
    Notification,

    @SerializedName("account")
    Account,

    @SerializedName("settings")
    Settings,
}
