/*
 * Builds the cart's coupon row once, when the holder is created. The root gets full width, wrapped
 * height and a rounded, outlined brand-light background. The labels take their texts from the
 * loaded word tables. Text and colours are fixed at that point, and the three callbacks are only
 * stored for the owner to set.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CouponBinding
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
 * Coupon row of the cart (CartItemsAdapter); the three callbacks start null and stay null until the owner
 * assigns them.
 */
class CouponViewHolder(val binding: CouponBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded per holder at construction, so each new holder reads the word tables again instead of
     * sharing one copy.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()

    var onCouponChange: ((couponCode: String) -> Unit)? = null
    var onCouponRemove : (() -> Unit)? = null
    var onCouponApply : (() -> Unit)? = null


    init {
        val view = binding.root
        view.layoutParams = createLinearLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
        // Both colours go through resolveDimension with colour resources: white is passed as the
        // stroke colour and brand_light as the fill of the drawable.
        val colorStroke = view.resolveDimension(R.color.white)
        val colorBackground = view.resolveDimension(R.color.brand_light)
        val backGround = ViewFactory.createStrokedDrawable(
            dpToPixels(1.5f),
            colorStroke,
            applyDimension(8F, DimensionUnit.DP),
            fillColor = colorBackground
        )
        view.background = backGround
        binding.apply {
            tvCantUseCoupon.setTitle(languageWords.pages.loyaltyProgram["coupon_cannot_be_used_with_exchanged_points"])
            tvRemoveCoupon.setTitle(languageWords.common.elements["cancel"])
            tvApplyCoupon.text = languageWords.pages.checkout["apply"]
            tvCouponTitle.text = languageWords.pages.loyaltyProgram["coupon_discount"]
            // The apply control shares the theme colour with the remove control, so both follow the
            // store theme.
            tvRemoveCoupon.apply {
                tvApplyCoupon.setTextColor(themeColor)
                // themeColor is read once here, so a later theme change does not recolour a holder
                // that already exists.
                setTitleColor(themeColor)
                setIconColor(themeColor)
            }
        }
    }
}
