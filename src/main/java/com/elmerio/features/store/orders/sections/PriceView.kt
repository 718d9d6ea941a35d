/*
 * Shows one line of a price breakdown: a label beside a formatted amount, both built in code
 * inside a ConstraintLayout. The constructor creates the two text views, reads a bold flag from
 * the XML attributes and constrains them. Callers then use bind, or bindPrice, which resets the
 * typefaces first. bind hides the whole view when there is nothing to show; otherwise it sends a
 * price to showAmount, or a tax amount either to showAmount or to its own signed format. The
 * currency symbol and the words are read once, at construction.
 */
package com.elmerio.features.store.orders.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import builders.HtmlBuilder
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.filters.LayoutSize
import extensions.applyDefaultTypeface
import extensions.applyTypeface
import app.filters.createSize
import app.filters.formatCurrency
import app.filters.formatTwoDecimals
import app.filters.isLanguageSupported
import app.filters.resolveDimension
import app.filters.setConstraintSides
import app.callbacks.StringFormatter
import app.storage.DefaultPreferences as i
import app.language.LanguageWordsHelper
import app.storage.LanguageWordsLoader

class PriceView(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Read once per view, so a symbol saved later is not seen until the view is rebuilt. A missing
     * key and a stored null both give SAR.
     */
    private val currencySymbol: String =
        context.getSharedPreferences(i.name(context), 0).getString("current_symbol", "SAR") ?: "SAR"
    private val amountView: TextView
    private val labelView: TextView
    private val languageWords: LanguageWords = LanguageWordsLoader(context).load()

    init {
        amountView = TextView(context).apply {
            applyTypeface(FontTypeface.MEDIUM)
            id = View.generateViewId()
            setTextColor(resolveDimension(R.color.elmerio_color_app_tint))
            textSize = 14f
            layoutParams = createSize(LayoutSize.WRAP, LayoutSize.WRAP)
        }
        labelView = TextView(context).apply {
            id = View.generateViewId()
            textSize = 14f
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            setTextColor(resolveDimension(R.color.elmerio_color_app_tint))
            layoutParams = createSize(marginStart = 0, marginEnd = 0)
        }
        // Index 0 of the PriceView styleable chooses bold for both texts. When it is absent it
        // defaults to false, which gives a medium amount and a default-typeface label.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.PriceView, 0, 0).run {
            if (getBoolean(0, false)) {
                amountView.applyTypeface(FontTypeface.BOLD)
                labelView.applyTypeface(FontTypeface.BOLD)
            } else {
                amountView.applyTypeface(FontTypeface.MEDIUM)
                labelView.applyDefaultTypeface()
            }
        }
        addView(amountView)
        addView(labelView)
        setConstraintSides(this, amountView.id, 0, 3, 3, 0)
        setConstraintSides(this, amountView.id, 0, 4, 4, 0)
        setConstraintSides(this, amountView.id, 0, 7, 7, 0)
        setConstraintSides(this, labelView.id, 0, 3, 3, 0)
        setConstraintSides(this, labelView.id, 0, 4, 4, 0)
        setConstraintSides(this, labelView.id, 0, 6, 6, 0)
        setConstraintSides(this, labelView.id, amountView.id, 7, 6, 0)
    }

    fun bind(
        originalPrice: Price?,
        billName: String,
        tax: OrderDetails.Amounts.Tax? = null,
        isFree: Boolean = false,
        isNegative: Boolean = false,
        isTax: Boolean = false,
        isReward: Boolean = false,
        showZero: Boolean = false
    ) {
        // An empty label hides the row and leaves the amount untouched. bindPrice turns a null
        // label into this case.
        if (billName.isEmpty()) {
            visibility = View.GONE
            return
        }

        labelView.text = billName
        // A price takes precedence over tax, so tax and isTax are ignored here. A Price whose
        // amount is null returns without changing the amount text or visibility, so the row keeps
        // what an earlier bind left.
        if (originalPrice != null) {
            val amount = originalPrice.amount
            if (amount != null) {
                showAmount(
                    amount.toDouble(),
                    isFree,
                    isNegative,
                    isReward,
                    showZero
                )
            }
            return
        }

        labelView.text = labelView.text.toString()
        // With no price, a missing tax or tax amount hides the row. The return leaves bind itself,
        // not just the run block.
        val taxAmount = tax?.amount?.amount ?: run {
            visibility = View.GONE
            return
        }

        val decimal = taxAmount.toDouble()
        if (!isTax) {
            showAmount(
                decimal,
                isFree,
                isNegative,
                isReward,
                showZero
            )
        } else {
            val currencySymbol = this.currencySymbol
            // A negative tax already carries its minus in the formatted text, so it is shown as
            // is. Anything else, zero included, gets a leading plus. This branch never sets
            // visibility.
            if (decimal.formatTwoDecimals().contains("-")) {
                amountView.text = decimal.formatTwoDecimals() + " " + currencySymbol
            } else {
                amountView.text =
                    if (isLanguageSupported()) {
                        // The plus sign is wrapped in a right-to-left embedding
                        StringFormatter.format(decimal.formatTwoDecimals(), "\u202B+\u202C ", currencySymbol)
                    } else {
                        HtmlBuilder.join("+", decimal.formatTwoDecimals(), " ", currencySymbol)
                    }
            }
        }
    }

    /**
     * The cart summary's form of [bind]: [label] and [price], a discount with its minus, both
     * texts bold when [isHighlighted] (the final total), as the bold attribute makes them.
     */
    fun bindPrice(price: Price?, label: String?, isDiscount: Boolean = false, isHighlighted: Boolean = false) {
        // Typefaces are reset on every call, so they override the attribute chosen in init, in
        // either direction.
        if (isHighlighted) {
            amountView.applyTypeface(FontTypeface.BOLD)
            labelView.applyTypeface(FontTypeface.BOLD)
        } else {
            amountView.applyTypeface(FontTypeface.MEDIUM)
            labelView.applyDefaultTypeface()
        }
        // A null price with no tax reaches bind's tax check with tax null and hides the row.
        bind(price, label.orEmpty(), isNegative = isDiscount)
    }

    /**
     * First makes the row visible, so a row hidden by an earlier bind comes back. With zero,
     * isFree shows the free word in green. Otherwise zero shows only with showZero, and the row is
     * hidden again without it. A nonzero negative or reward amount gets a minus. Anything else is
     * shown plainly in the tint color.
     */
    private fun showAmount(
        amount: Double,
        isFree: Boolean,
        isNegative: Boolean,
        isReward: Boolean,
        showZero: Boolean
    ) {
        visibility = View.VISIBLE
        if (amount == 0.0 && isFree) {
            amountView.text = LanguageWordsHelper.getWord(languageWords, "free")
            amountView.setTextColor(resolveDimension(R.color.colorLuminGreen))
        } else {
            val currencySymbol = currencySymbol
            if (amount == 0.0) {
                if (showZero) {
                    amountView.text = amount.formatCurrency(currencySymbol)
                    amountView.setTextColor(resolveDimension(R.color.elmerio_color_app_tint))
                } else {
                    visibility = View.GONE
                }
            } else if (isNegative || isReward) {
                amountView.text = "- " + amount.formatCurrency(currencySymbol)
                amountView.setTextColor(
                    if (isNegative) resolveDimension(R.color.colorLuminRed)
                    else resolveDimension(R.color.colorLuminGreen)
                )
            } else {
                amountView.text = amount.formatCurrency(currencySymbol)
                amountView.setTextColor(resolveDimension(R.color.elmerio_color_app_tint))
            }
        }
    }
}
