/*
 * Binds one Product to a fixed-height list row. The image corners and sold-out label are styled
 * once, in init; each bind then sets the add-to-cart button's look, the cart badge, offer, name,
 * image, prices, sold-out flag and calories. Labels come from LanguageWordsLoader and the currency
 * symbol from default shared preferences, both read once per holder. Clicks on the add button go
 * to onItemClick, which is read at click time, so it can be assigned after bind.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AccountHeaderBinding as ItemProductBinding
import app.databinding.btnAddToCart
import app.databinding.ivProduct
import app.databinding.tvBadgeCount
import app.databinding.tvCalories
import app.databinding.tvName
import app.databinding.tvOffer
import app.databinding.tvPreviousPrice
import app.databinding.tvPrice
import app.databinding.tvSoldOut
import app.filters.AppThemeConfig
import app.filters.DimensionUnit
import app.filters.ImageUtils
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.localizedCornerRadii
import app.filters.resolveDimension
import app.storage.LanguageWordsLoader
import app.language.LanguageWordsHelper as IdLabelFormatter
import com.elmerio.models.Product
import androidx.preference.PreferenceManager
import com.elmerio.R

class ProductViewHolder(
    private val binding: ItemProductBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded once when the holder is built; every bind reuses these words.
     */
    private val labels = LanguageWordsLoader(binding.root.context, 1).load()
    private val currencySymbol: String

    init {
        val context = binding.root.context
        // Falls back to SAR both when the key is missing and when the stored value is null.
        currencySymbol = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("current_symbol", "SAR") ?: "SAR"
        // Row height is fixed at 105 dp, converted to pixels by dpToPixels.
        binding.root.layoutParams = createSize(LayoutSize.FILL, fixedHeight = dpToPixels(105.0f))
        val cornerRadius8 = applyDimension(8.0f, DimensionUnit.DP)
        // All four image corners get the same 8 dp radius.
        ImageUtils.setCornerRadii(
            binding.ivProduct,
            cornerRadius8, cornerRadius8,
            cornerRadius8, cornerRadius8
        )

        // Label text comes from the loaded language words
        val outOfStock = IdLabelFormatter.getWord(labels, "out_of_stock")

        // getWord's result is cast; a value that is not a CharSequence throws ClassCastException.
        binding.tvSoldOut.text = outOfStock as CharSequence?

        // Get color from resources using resolveDimension
        val resolvedColor = binding.tvSoldOut.resolveDimension(R.color.price_highlight)

        // Create gradient filled with that color using ViewFactory
        val gradient = ViewFactory.createGradientDrawable(
            fillColor = resolvedColor
        )

        // Round only two opposite corners
        gradient.cornerRadii = localizedCornerRadii(
            start = cornerRadius8,
            topEnd = 0f,
            bottomStart = 0f,
            bottomEnd = cornerRadius8
        )

        // Set the gradient as background
        binding.tvSoldOut.background = gradient
    }

    /**
     * With a null product all styling is skipped, but calories still get hidden because null
     * calories read as 0.0. Other views keep whatever they showed before.
     */
    @SuppressLint("SetTextI18n")
    fun bind(product: Product?) {
        with(binding) {
            product?.let {
                // The lambda reads onItemClick when clicked, so a callback set later still fires,
                // and a null callback makes the click do nothing.
                btnAddToCart.setOnClickListener { onItemClick?.invoke(product) }

                val borderWidth = dpToPixels(1.0f)
                val cornerRadius8 = applyDimension(8.0f, DimensionUnit.DP)

                // Determine colors
                val strokeColor: Int
                val solidColor: Int

                // isSelectedInCart picks between the badge with a count and a plain border.
                if (product.isSelectedInCart) {
                    // State 1: Selected
                    val qty = product.quantityInCart ?: 1
                    // A null quantityInCart shows as 1 in the badge.
                    tvBadgeCount.text = qty.toString()
                    tvBadgeCount.background = ViewFactory.createGradientDrawable(
                        cornerRadius = applyDimension(180.0f, DimensionUnit.DP),
                        fillColor = AppThemeConfig.accentColor
                    )
                    // The badge visibility is set in both branches because recycled holders keep
                    // their last state.
                    tvBadgeCount.visibility = View.VISIBLE

                    // Border uses the theme color in the selected state
                    strokeColor = themeColor
                    // Both states fill with white; only the stroke color differs.
                    solidColor = root.resolveDimension(R.color.white)
                } else {
                    // State 2: Default
                    tvBadgeCount.visibility = View.GONE
                    val appBackgroundColor =
                        root.resolveDimension(R.color.white)
                    val strokeColorDefault =
                        root.resolveDimension(R.color.input_background)
                    strokeColor = strokeColorDefault
                    solidColor = appBackgroundColor
                }


                // Use ViewFactory to create a bordered, rounded gradient
                val gradient = ViewFactory.createGradientDrawable(
                    strokeWidth = borderWidth,
                    strokeColor = strokeColor,
                    cornerRadius = cornerRadius8,
                    fillColor = solidColor
                )
                btnAddToCart.background = gradient
                // Hidden first so a recycled row never keeps an old offer; shown only when the
                // promotion has a subTitle.
                tvOffer.visibility = View.GONE
                product.promotion?.let {
                    if (it.subTitle != null) {
                        tvOffer.text = it.subTitle
                        tvOffer.visibility = View.VISIBLE
                    } else {
                        tvOffer.visibility = View.GONE
                    }
                }
                // A null name leaves the previous text in tvName.
                product.name?.let { name ->
                    tvName.text = name
                }
                ImageUtils.loadImage(ivProduct, product.thumbnail)

                // hasSpecialPrice is nullable, and null counts as no special price: the sale price
                // shows in the highlight color and the regular price is struck through.
                if (product.hasSpecialPrice == true) {
                    // OR-ing keeps the view's other paint flags; the strike flag is not cleared in
                    // the else branch, where the view is hidden instead.
                    tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvPreviousPrice.visibility = View.VISIBLE
                    tvPrice.setTextColor(root.resolveDimension(R.color.price_highlight))
                    // A null price gives null text, so the TextView shows empty.
                    tvPrice.text = product.salePrice?.formatPrice(currency = currencySymbol)
                    tvPreviousPrice.text =
                        product.regularPrice?.formatPrice(currency = currencySymbol)
                } else {
                    tvPreviousPrice.visibility = View.GONE
                    tvPrice.setTextColor(themeColor)
                    tvPrice.text = product.regularPrice?.formatPrice(
                        currency = currencySymbol
                    )
                }
                // Sold-out shows only when neither availability flag is true, and null counts as
                // not true: flags (null, false) show it, (false, true) hide it.
                tvSoldOut.isVisible = !(product.isAvailable == true || product.isAvailableForProductDetails == true)
            }
            // Calories of 1.0 or more are shown; toInt truncates, so 250.7 displays as 250
            // followed by the calories word.
            if ((product?.calories ?: 0.0) >= 1.0) {
                tvCalories.isVisible = true
                tvCalories.setTitle(
                    "${product?.calories?.toInt()} ${
                        IdLabelFormatter.getWord(
                            labels,
                            "calories"
                        )
                    }"
                )
            } else {
                tvCalories.isVisible = false
            }
        }
    }

    /**
     * Called with the bound product when btnAddToCart is clicked; it stays null until a caller
     * assigns it.
     */
    var onItemClick: ((Product) -> Unit)? = null

}
