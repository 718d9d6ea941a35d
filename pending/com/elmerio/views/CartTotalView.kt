package com.elmerio.views

import bindings.CartTotalViewBinding

import storage.AppSettingStore
import app.storage.LanguageWordsLoader as LanguageWordsStore
import storage.UserSharedPreferences

import base.BaseView

import app.filters.DimensionUnit
import extensions.createRoundedDrawable
import extensions.dpToPx
import app.filters.formatCurrency
import extensions.getColorFromRes
import app.filters.lightenColor

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.text.bold
import androidx.core.view.isVisible

import app.language.LanguageWordsHelper.getWord
import com.elmerio.R

class CartTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseView(context, attrs, 2) {
    private val languageWords = LanguageWordsStore(context, 1).getLanguageWords()
    private val appSetting = AppSettingStore(context).getAppSetting()
    private val binding = CartTotalViewBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var userShared: UserSharedPreferences

    internal var onSpecialPrice: (() -> Unit)? = null
    internal var onAddToCart: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {

        binding.languageWords = languageWords
        binding.btnAddCart.setOnClickListener {
            onAddToCart?.invoke()
        }

        // The label is the cart "final_total" word followed by a colon.
        binding.tvFinalTotal.setTitle("${languageWords.pages.cart.get("final_total")} :")

        // The background is the accent colour lightened by a factor of 0.7, with 4 dp corners.
        binding.tvSaved.background = createRoundedDrawable(
            fillColor = lightenColor(0.7f, getColorFromRes(R.color.accent)),
            cornerRadius = 4f.dpToPx(DimensionUnit.DP)
        )
    }

    fun showSavings(specialDifference: Double, currency: String, isShow: Boolean) {
        // The savings text is still built when hidden, so it is ready when shown.
        binding.tvSaved.isVisible = isShow
        val text: CharSequence = SpannableStringBuilder()
            .append("${getWord(languageWords, "you_saved")} ")
            .bold {
                // The amount is formatted with the given currency and shown in bold after a minus
                // sign.
                append("- ${specialDifference.formatCurrency(currency = currency)}")
            }
        binding.tvSaved.text = text
    }

    internal fun setTotal(total: String) {
        binding.tvTotal.text = total
    }

}
