/*
 * Describes how the custom categories screen is drawn and what it lists. CategoriesDesign sets the
 * menus, the selected and unselected colours, the grid and the banner corners, and a tree of
 * CustomCategory nodes carries each category's settings and its sub-categories. Every server field
 * is nullable with a null default, so a missing key reads as null; `_id` is the exception and
 * defaults to 0. The `isSelected` and `isOpened` vars start false because they hold screen state,
 * not server data. They travel with the object when it is passed between screens as a Parcelable.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The custom design of the categories screen: its design (menus, colours as ARGB Long, styles)
 * and its categories, each with its settings and sub-categories.
 */
@Parcelize
data class CustomCategoriesModel(
    val design: CategoriesDesign? = null,
    val categories: ArrayList<CustomCategory>? = null,
) : Parcelable {
    /** How the categories screen is laid out and coloured. */
    @Parcelize
    data class CategoriesDesign(
        val design: Design? = null,
        val showTopMenu: Boolean? = null,
        val showSideMenu: Boolean? = null,
        val sideMenuDesign: SideMenuDesign? = null,
        val selectedCategoryColor: Long? = null,
        val unselectedCategoryColor: Long? = null,
        val grid: Grid? = null,
        val selectedBannerFrameEdges: FrameType? = null,
    ) : Parcelable {
        /** What picking a category opens: Default opens its products list. */
        enum class Design {
            /**
             * This is the only design the server names here; Gson reads any other design string as
             * null, so a null design has to be handled as well as Default.
             */
            @SerializedName("default")
            Default,
        }

        /** The grid sections' layout. */
        @Parcelize
        data class Grid(val rowProductCount: Int? = null) : Parcelable
    }

    /** A category of the custom design, with its sub-categories. */
    @Parcelize
    data class CustomCategory(
        val id: Long? = null,
        val _id: Long = 0L,
        val name: String? = null,
        val sortOrder: Int? = null,
        val settings: CategorySettings? = null,
        val subCategories: ArrayList<CustomCategory>? = null,
        /** Whether the category is the one picked in the side menu. */
        var isSelected: Boolean = false,
        /** Whether a collapsible section is expanded. */
        var isOpened: Boolean = false,
    ) : Parcelable

    /** What a category shows: its title, image, icon code point and entries. */
    @Parcelize
    data class CategorySettings(
        val title: String? = null,
        val image: String? = null,
        val icon: Long? = null,
        val collapsible: Boolean? = null,
        val items: ArrayList<CategorySettings>? = null,
    ) : Parcelable

    /** How an entry of the side menu is drawn. */
    enum class SideMenuDesign {
        /**
         * Gson matches these strings exactly, so "nameImage" and "nameIcon" must keep their camel
         * case to reach NameImage and NameIcon.
         */
        @SerializedName("name")
        Name,

        @SerializedName("image")
        Image,

        @SerializedName("nameImage")
        NameImage,

        @SerializedName("nameIcon")
        NameIcon,
    }

    /** The corners of a banner's frame. */
    enum class FrameType {
        /**
         * ROUNDED is the only frame named; any other frame string reads as a null
         * `selectedBannerFrameEdges`.
         */
        @SerializedName("rounded")
        ROUNDED,
    }
}
