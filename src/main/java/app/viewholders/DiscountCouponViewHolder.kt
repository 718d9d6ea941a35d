/*
 * Builds the cart's loyalty-points row once, at creation. The root takes full width and wrapped
 * height, and the rounded, outlined background goes on the inner card wrapper rather than the
 * root. The icon gets a flat gray fill and the labels take texts from the loaded word tables. The
 * exchange-points control takes the theme colour for its title and icon, and the two click
 * callbacks are only held for the owner.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscountSheetBinding
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels
import app.filters.resolveDimension
import app.filters.themeColor
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords
import com.elmerio.R

/**
 * The cart's loyalty row (CartItemsAdapter, under the names LoyaltyItemViewHolder and
 * CartLoyaltyBinding); its callbacks start null until assigned by the owner.
 */
class DiscountCouponViewHolder(val binding: DiscountSheetBinding) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()

    var onLoyaltyRedeemClick : (() -> Unit)? = null
    var onLoyaltyClick : (() -> Unit)? = null

    init {
        val view = binding.root
        view.layoutParams = createLinearLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )

        val colorStroke = view.resolveDimension(R.color.white)
        val colorBackground = view.resolveDimension(R.color.brand_light)
        val backGround = ViewFactory.createStrokedDrawable(
            dpToPixels(1.5f),
            colorStroke,
            applyDimension(8F, DimensionUnit.DP),
            fillColor = colorBackground
        )

        // Unlike the coupon row, the drawable goes on cardWrapper, so the root keeps whatever
        // background the layout gives it.
        binding.cardWrapper.background = backGround
        // The icon's background colour is resolved from the icon's own view.
        binding.ivLoyalty.setBackgroundColor(binding.ivLoyalty.resolveDimension(R.color.gray_100))
        binding.tvCantUseLoyaltyPoints.setTitle(languageWords.pages.loyaltyProgram["points_cannot_be_exchanged_with_discount_coupon_or_special_offer"])
        binding.tvLoyaltyTitle.text = languageWords.pages.loyaltyProgram["loyalty_points"]
        // Only this control is tinted with themeColor, which is read once at creation; the other
        // labels keep their layout colours.
        binding.tvLoyaltyDetails.apply {
            setTitle(languageWords.pages.loyaltyProgram["exchange_points"])
            setTitleColor(themeColor)
            setIconColor(themeColor)
        }

    }
}
