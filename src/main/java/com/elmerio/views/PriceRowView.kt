package com.elmerio.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.models.Price
import com.elmerio.views.widgets.ElmerioTextView

/** A row of the cart's summary: a label and its price (a discount shown with a minus). */
class PriceRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val labelView = ElmerioTextView(context, null)
    private val amountView = ElmerioTextView(context, null)

    init {
        orientation = HORIZONTAL
        addView(labelView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(amountView)
    }

    fun bindPrice(price: Price?, label: String?, isDiscount: Boolean = false, isHighlighted: Boolean = false) {
        labelView.text = label
        val text = price?.formatPrice().orEmpty()
        amountView.text = if (isDiscount && (price?.amount ?: 0.0) != 0.0) "- $text" else text
        amountView.setTypeface(amountView.typeface, if (isHighlighted) Typeface.BOLD else Typeface.NORMAL)
    }
}
