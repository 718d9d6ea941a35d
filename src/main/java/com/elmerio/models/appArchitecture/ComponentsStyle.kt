/*
 * Describes how the store draws its sliders, product cells and product details, as parcelable data
 * read by Gson. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor. Gson then starts from these defaults and overwrites only the keys present: a dotted
 * animated indicator, a wide button, a default badge on top, the favourite button shown, and
 * normal images.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** How the store draws its sliders, product cells and product details. */
@Parcelize
data class ComponentsStyle(
    val sliderIndicatorType: IndicatorType = IndicatorType.DotedAnimation,
    val productCellStyle: ProductCellStyle = ProductCellStyle(),
    val productDetails: ProductDetails = ProductDetails(),
) : Parcelable {
    /**
     * Wire names are camel-case strings such as "dotedAnimation"; renaming the Kotlin constant is
     * harmless, but changing the serialized name breaks parsing.
     */
    enum class IndicatorType {
        @SerializedName("dotedAnimation")
        DotedAnimation,

        @SerializedName("numeric")
        Numeric,
    }

    
    /**
     * A missing key keeps the default shown here; only the two badge colours default to null.
     */
    @Parcelize
    data class ProductCellStyle(
        val buttonType: ProductCellButtonType = ProductCellButtonType.ButtonWide,
        val badgeType: ProductCellBadgeType = ProductCellBadgeType.Default,
        val badgePlacement: BadgePlacement = BadgePlacement.Top,
        /** Badge text and background colours as "#RRGGBB"; empty for the theme's own. */
        val badgeTitleColor: String? = null,
        val badgeTitleBackgroundColor: String? = null,
        val showFavoriteButton: Boolean = true,
        val imageSize: ProductCellImageSize = ProductCellImageSize.Normal,
        val imageType: ProductCellImageType = ProductCellImageType.Normal,
    ) : Parcelable

    
    /**
     * showInSeparateWindow is the one field with a null default, so a missing key leaves it null
     * rather than false.
     */
    @Parcelize
    data class ProductDetails(
        val type: ProductDetailsType = ProductDetailsType.DefaultDesign,
        val showInSeparateWindow: Boolean? = null,
        val imageSize: ProductDetailsImageSize = ProductDetailsImageSize.Normal,
    ) : Parcelable

    /**
     * The five layouts a product cell's button can take; ButtonWide is the default in
     * ProductCellStyle.
     */
    enum class ProductCellButtonType {
        @SerializedName("buttonWide")
        ButtonWide,

        @SerializedName("buttonFit")
        ButtonFit,

        @SerializedName("buttonCorner")
        ButtonCorner,

        @SerializedName("buttonSeparated")
        ButtonSeparated,

        @SerializedName("buttonFullyDetailed")
        ButtonFullyDetailed,
    }

    enum class ProductCellBadgeType {
        @SerializedName("default")
        Default,

        @SerializedName("rounded")
        Rounded,

        @SerializedName("corner")
        Corner,

        @SerializedName("ribbon")
        Ribbon,
    }

    enum class BadgePlacement {
        @SerializedName("top")
        Top,

        @SerializedName("bottom")
        Bottom,
    }

    enum class ProductCellImageSize {
        @SerializedName("normal")
        Normal,

        @SerializedName("large")
        Large,
    }

    enum class ProductCellImageType {
        @SerializedName("normal")
        Normal,

        @SerializedName("full")
        Full,
    }

    /**
     * The Kotlin names differ from the wire names here: "default" maps to DefaultDesign and "new"
     * to NewDesign.
     */
    enum class ProductDetailsType {
        @SerializedName("default")
        DefaultDesign,

        @SerializedName("new")
        NewDesign,

        @SerializedName("digitalCards")
        DigitalCards,
    }

    /**
     * Separate from ProductCellImageSize although the values match, so a cell's size and the
     * details' size are set independently.
     */
    enum class ProductDetailsImageSize {
        @SerializedName("normal")
        Normal,

        @SerializedName("large")
        Large,
    }
}
