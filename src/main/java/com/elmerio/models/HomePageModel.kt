/*
 * Models the home page as components that each pair a ComponentType with one Settings bag. A
 * component reads only the Settings fields that belong to its type, for example `products` for
 * Products or `endDate` for Countdown, and the other fields stay null. `settings` defaults to an
 * empty Settings, so a component without a settings key still has a non-null Settings whose fields
 * are all null. Design gathers one optional style per component kind, and the enums below give
 * each style's JSON string.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One component of the store's home page (a photo slider, a banner, products, ...): its type and
 * its settings. The nested classes are the items components show and the designs they take.
 */
@Parcelize
data class HomePageModel(
    val type: ComponentType? = null,
    val settings: Settings = Settings(),
) : Parcelable {
    /** The kind of a component. */
    enum class ComponentType {
        /**
         * Gson reads a type string not listed here as null, so an unknown component is left with a
         * null type instead of failing the whole page.
         */
        @SerializedName("photosSlider")
        PhotosSlider,

        @SerializedName("categories")
        Categories,

        @SerializedName("products")
        Products,

        @SerializedName("fixedBanner")
        FixedBanner,

        @SerializedName("brands")
        Brands,

        @SerializedName("blogs")
        Blogs,

        @SerializedName("testimonials")
        Testimonials,

        @SerializedName("storeFeatures")
        StoreFeatures,

        @SerializedName("squareImages")
        SquareImages,

        /** A deal's countdown to [Settings.endDate]. */
        @SerializedName("countdown")
        Countdown,
    }

    /** What a component shows and how. */
    @Parcelize
    data class Settings(
        val title: String? = null,
        val image: String? = null,
        val imagesUrl: ArrayList<PhotoItem>? = null,
        val products: ArrayList<Product>? = null,
        val categoryId: String? = null,
        val type: String? = null,
        val design: Design? = null,
        val categories: ArrayList<StoreCategory>? = null,
        val brands: ArrayList<Brand>? = null,
        /** The articles of a blogs component. */
        val articles: ArrayList<BlogArticle>? = null,
        val testimonials: ArrayList<Testimonial>? = null,
        val storeFeatures: ArrayList<StoreFeatures>? = null,
        /** When a countdown ends ("yyyy-MM-dd HH:mm:ss"). */
        val endDate: String? = null,
    ) : Parcelable

    /** The design of a component. */
    @Parcelize
    data class Design(
        val imageDimension: ImageDimensionDesign? = null,
        val bannerDesign: FixedBannerDesign? = null,
        val photosSliderDesign: PhotosSliderDesign? = null,
        val squareImagesDesign: SquareImagesDesign? = null,
        val countSquareImagesDesign: CountSquareImagesDesign? = null,
        val storeFeatureDesign: StoreFeatureDesign? = null,
        val testimonialDesign: TestimonialDesign? = null,
    ) : Parcelable

    /** An image of a slider or of the square images, with the link it opens. */
    @Parcelize
    data class PhotoItem(
        val image: String? = null,
        val link: Link? = null,
    ) : Parcelable

    /** Where an image leads, with its label. */
    @Parcelize
    data class Link(
        val label: String? = null,
        /** What the link opens ("category", "product", ...) and the id of it. */
        val type: String? = null,
        val id: String? = null,
    ) : Parcelable

    /** A customer's review of the store. */
    @Parcelize
    data class Testimonial(
        val message: String? = null,
        val rating: Int? = null,
        val customer: Customer? = null,
    ) : Parcelable {
        /** Who wrote the review. */
        @Parcelize
        data class Customer(
            val name: String? = null,
            val city: String? = null,
            val avatar: String? = null,
        ) : Parcelable
    }

    /** A feature the store advertises, with an icon code point. */
    @Parcelize
    data class StoreFeatures(
        val id: String? = null,
        val icon: Int? = null,
        val mainTitle: String? = null,
        val subTitle: String? = null,
    ) : Parcelable

    /** The shape of images. */
    enum class ImageDimensionDesign {
        /**
         * The string "horizontal" also appears in TestimonialDesign. Each enum is read only
         * through its own Design field, so the shared string maps to the right constant in each
         * place.
         */
        @SerializedName("horizontal")
        Horizontal,

        @SerializedName("width")
        Width,

        @SerializedName("height")
        Height,
    }

    /** A fixed banner runs edge to edge. */
    enum class FixedBannerDesign {
        /**
         * Fixed is the only banner design; any other banner string reads as a null `bannerDesign`.
         */
        @SerializedName("fixed")
        Fixed,
    }

    /** How slides are spaced. */
    enum class PhotosSliderDesign {
        @SerializedName("sides")
        Sides,

        @SerializedName("boxed")
        Boxed,
    }

    /** Where a square image's title goes, or a circle. */
    enum class SquareImagesDesign {
        /**
         * These values set where a square image's title sits. How many images share a row is a
         * separate choice, `countSquareImagesDesign`, so any title place can combine with any
         * count.
         */
        @SerializedName("titleUp")
        TitleUp,

        @SerializedName("cardDown")
        CardDown,

        @SerializedName("titleNone")
        TitleNone,

        /**
         * Circle describes a shape rather than a title place, yet it sits in this enum and is read
         * from the same `squareImagesDesign` field.
         */
        @SerializedName("circle")
        Circle,
    }

    /** How many square images share a row; OneFullWidth shows one at the screen's width. */
    enum class CountSquareImagesDesign {
        /**
         * OneFullWidth stands apart from Two, Three and Four: it is not a count of several images
         * per row but a single image sized to the screen.
         */
        @SerializedName("oneFullWidth")
        OneFullWidth,

        @SerializedName("two")
        Two,

        @SerializedName("three")
        Three,

        @SerializedName("four")
        Four,
    }

    /** How store features are laid out. */
    enum class StoreFeatureDesign {
        @SerializedName("detail")
        Detail,

        @SerializedName("icon")
        Icon,

        /**
         * Scroll is one of three store-feature layouts read from `storeFeatureDesign`; a missing
         * or unknown string leaves that field null.
         */
        @SerializedName("scroll")
        Scroll,
    }

    /** How testimonials are laid out. */
    enum class TestimonialDesign {
        /**
         * Horizontal here is not ImageDimensionDesign.Horizontal; it is read only from
         * `testimonialDesign`.
         */
        @SerializedName("horizontal")
        Horizontal,

        @SerializedName("vertical")
        Vertical,

        @SerializedName("simple")
        Simple,
    }
}
