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

/**
 * Coupon row for a recycler list; the three callbacks start null and stay null until the owner
 * assigns them.
 */
class CouponViewHolder(private val binding: CouponBinding) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()

    var onSelect: ((couponCode: String) -> Unit)? = null
    var onCancelClick : (() -> Unit)? = null
    var onApplyClick : (() -> Unit)? = null


    init {
        val view = binding.root
        // The row spans the parent's width and sizes its height to its content.
        view.layoutParams = createLinearLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
        val colorStroke = view.resolveDimension(2131100948)
        val colorBackground = view.resolveDimension(2131099695)
        // Background is a rounded rectangle, 8dp corners, with a 1.5dp stroke; stroke and fill
        // colours are resolved from the row's own view.
        val backGround = ViewFactory.createStrokedDrawable(
            dpToPixels(1.5f),
            intendedColor = colorBackground,
            applyDimension(8F, DimensionUnit.DP),
            colorStroke
        )
        view.background = backGround
        binding.apply {
            couponWarning.setTitle(languageWords.pages.loyaltyProgram["coupon_cannot_be_used_with_exchanged_points"])
            icClose.setTitle(languageWords.common.elements["cancel"])
            tvCouponTitle.text = languageWords.pages.checkout["apply"]
            tvCouponSubtitle.text = languageWords.pages.loyaltyProgram["coupon_discount"]
            // The coupon title shares the theme colour with the close control, so both follow the
            // store theme.
            icClose.apply {
                tvCouponTitle.setTextColor(themeColor)
                setTitleColor(themeColor)
                setIconColor(themeColor)
            }
        }
    }
}
