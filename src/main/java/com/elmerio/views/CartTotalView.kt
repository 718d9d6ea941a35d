/*
 * Cart total panel inflated into this FrameLayout, showing the total, an optional savings line, an
 * add-to-cart button and a special-price button. Language words, settings and the user session
 * come from the app component reached through the context at construction. The host assigns
 * onAddToCart and then fills the view through setTotal and showSavings.
 */
package com.elmerio.views

import app.databinding.CartTotalViewBinding

import app.filters.AppComponentHolder
import app.storage.UserSession as UserSharedPreferences

import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.formatCurrency
import app.filters.resolveColor
import app.filters.lightenColor

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.text.bold
import androidx.core.view.isVisible

import app.language.LanguageWordsHelper.getWord
import com.elmerio.R

class CartTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val languageWords = AppComponentHolder.from(context).component.languageWords()
    val appSettings = AppComponentHolder.from(context).component.appSetting()
    val binding = CartTotalViewBinding.inflate(LayoutInflater.from(context), this, true)

    var userShared: UserSharedPreferences = AppComponentHolder.from(context).component.userSession()

    internal var onSpecialPrice: (() -> Unit)? = null
    internal var onAddToCart: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {

        binding.languageWords = languageWords
        // The callback is read at tap time, so one assigned after construction still fires; while
        // it is null the tap does nothing.
        binding.btnAddCart.setOnClickListener {
            onAddToCart?.invoke()
        }

        binding.btnSpecialPrice.text = getWord(languageWords, "request_special_price")

        // The title is the cart page's final_total word followed by " :".
        binding.tvFinalTotal.setTitle("${languageWords.pages.cart.get("final_total")} :")

        // Savings badge background: the accent color lightened by 0.7, with 4dp corners converted
        // to pixels.
        binding.tvSaved.background = ViewFactory.createGradientDrawable(
            fillColor = lightenColor(0.7f, context.resolveColor(R.color.accent)),
            cornerRadius = 4f.applyDimension(DimensionUnit.DP)
        )
    }

    /**
     * isShow only sets visibility, and the text is rebuilt either way, e.g. the you_saved word, a
     * space, then a bold "- " and the amount formatted with currency as its symbol.
     */
    fun showSavings(specialDifference: Double, currency: String, isShow: Boolean) {
        binding.tvSaved.isVisible = isShow
        val text: CharSequence = SpannableStringBuilder()
            .append("${getWord(languageWords, "you_saved")} ")
            .bold {
                append("- ${specialDifference.formatCurrency(currencySymbol = currency)}")
            }
        binding.tvSaved.text = text
    }

    internal fun setTotal(total: String) {
        binding.tvTotal.text = total
    }

}
