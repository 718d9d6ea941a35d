/*
 * Horizontal cart bar with a total, an add-to-cart button, a notify-me button and an
 * options-ran-out label. Both buttons use Remix icon fonts and a CartTotalClickListener built with
 * this view and a distinct number. The host drives the bar through setTotal and
 * updateAvailability, which decides which button shows and whether add-to-cart can be pressed.
 */
package com.elmerio.views

import bindings.CartTotalHorizontalBinding

import app.storage.LanguageWordsLoader as LanguageWordsStore

import app.filters.themeColor

import app.language.LanguageWordsHelper as WordLookup

import app.filters.IconFontType as SallaFontFamilyType
import com.elmerio.views.widgets.ElmerioButtonView
import app.ui.callbacks.CartTotalClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.elmerio.models.ProductDetails

import app.language.LanguageWordsHelper as StringLookup

class CartTotalViewHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Words come from LanguageWordsStore built with the context and 1, not from the app component.
     */
    private val languageWords = LanguageWordsStore(context, 1).getLanguageWords()
    val binding: CartTotalHorizontalBinding = CartTotalHorizontalBinding.inflate(LayoutInflater.from(context), this, true)

    internal var onAddToCart: (() -> Unit)? = null
    internal var onNotifyMe: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        binding.languageWords = languageWords
        binding.btnAddCart.iconFontType = SallaFontFamilyType.REMIX_ICONS
        binding.btnAddCart.setOnClickListener(CartTotalClickListener(this, 0))

        binding.btnNotifyMe.setIconFontType(SallaFontFamilyType.REMIX_ICONS)
        binding.btnNotifyMe.setTitleColor(themeColor)
        binding.btnNotifyMe.setIconColor(themeColor)
        binding.btnNotifyMe.setIcon("\uef92")
        binding.btnNotifyMe.setOnClickListener(CartTotalClickListener(this, 1))

        // The label joins the cart page's item_options word and the ran_out word with a space.
        binding.tvOptionsRanOut.setTitle("${languageWords.pages.cart.get("item_options")} ${WordLookup.getWord(languageWords, "ran_out")}")
    }

    /**
     * Three cases. When available, the add button is shown enabled and opaque and notify is
     * hidden. When unavailable with availabilityNotify set, only notify shows. When unavailable
     * without it, the add button shows disabled at 0.5 alpha with its text set to the out_of_stock
     * word. The branches below repeat the visibility set above and add the text change.
     */
    fun updateAvailability(product: ProductDetails, isAvailable: Boolean) {
        binding.btnAddCart.isVisible =
            (!isAvailable && product.features?.availabilityNotify == null) || isAvailable
        binding.btnNotifyMe.isVisible =
            (!isAvailable && product.features?.availabilityNotify != null)
        binding.btnAddCart.updateAvailability(isAvailable)
        if (!isAvailable && product.features?.availabilityNotify != null) {
            binding.btnNotifyMe.isVisible = true
            binding.btnAddCart.isVisible = false
        } else if (!isAvailable && product.features?.availabilityNotify == null) {
            // Out of stock without a notify option: keep the disabled add button
            binding.btnNotifyMe.isVisible = false
            binding.btnAddCart.isVisible = true
            binding.btnAddCart.updateAvailability(false)
            binding.btnAddCart.setText(StringLookup.getWord(languageWords, "out_of_stock") as String)
        }
    }

    internal fun setTotal(total: String) {
        binding.tvTotal.text = total
    }

}

/** The add button can be pressed (and is drawn opaque) only while the product can be bought. */
private fun ElmerioButtonView.updateAvailability(isAvailable: Boolean) {
    isEnabled = isAvailable
    alpha = if (isAvailable) 1f else 0.5f
}
