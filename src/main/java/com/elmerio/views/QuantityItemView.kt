/*
 * Builds a three-view stepper in code. The quantity setter holds the count: it bounds it, shows
 * it, writes it back to the bound product and reports only real changes. bind sets maxQuantity
 * before quantity so the product's value is clamped to the new limit, and it attaches the product
 * last.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.filters.dpToPixels
import app.filters.themeColor
import com.elmerio.models.ProductDetails
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A product's quantity stepper: minus, the count, plus. The count stays between 1 and
 * [maxQuantity]; each change goes to [onChangeQuantity] and, once bound, to the product's chosen
 * quantity.
 */
class QuantityItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The lambdas run only on a click, after construction, so they can use quantity even though it
     * is declared further down.
     */
    private val decrease = stepButton("−") { quantity -= 1 }
    private val countView = ElmerioTextView(context, null).apply {
        gravity = Gravity.CENTER
        minWidth = dpToPixels(32f)
    }
    private val increase = stepButton("+") { quantity += 1 }
    private var product: ProductDetails? = null

    var maxQuantity: Int = Int.MAX_VALUE

    var onChangeQuantity: ((Int) -> Unit)? = null

    var quantity: Int = 1
        set(value) {
            // The lower bound is 1 while maxQuantity is at least 1. With a max of 5, 9 becomes 5
            // and 0 becomes 1.
            val bounded = value.coerceIn(if (maxQuantity < 1) 0 else 1, maxOf(maxQuantity, 1))
            // changed is worked out before the write, so the callback fires only on a real change,
            // while the text and the product are refreshed every time.
            val changed = bounded != field
            field = bounded
            countView.text = bounded.toString()
            // Each count, once clamped, is also written to the bound product as its chosen
            // quantity.
            product?.selectedProductQuantity = bounded
            if (changed) onChangeQuantity?.invoke(bounded)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(decrease)
        addView(countView)
        addView(increase)
        countView.text = quantity.toString()
    }

    private fun stepButton(label: String, onClick: () -> Unit) = ElmerioTextView(context, null).apply {
        text = label
        textSize = 18f
        gravity = Gravity.CENTER
        setTextColor(themeColor)
        minWidth = dpToPixels(32f)
        setOnClickListener { onClick() }
    }

    /** The steppers work only while the product can be bought. */
    fun setAvailable(available: Boolean) {
        decrease.isEnabled = available
        increase.isEnabled = available
        alpha = if (available) 1f else 0.5f
    }

    /** Shows [product]'s chosen quantity, up to its stock, and keeps it in step with the count. */
    fun bind(product: ProductDetails) {
        // Detaching first keeps the quantity write below from landing on the product that was
        // bound before.
        this.product = null
        // maxItemsPerUser takes precedence over availableQuantity; when both are null the count
        // has no upper limit.
        maxQuantity = product.maxItemsPerUser ?: product.availableQuantity ?: Int.MAX_VALUE
        // This can call onChangeQuantity when the new product's value differs from the old count.
        quantity = product.selectedProductQuantity
        this.product = product
    }
}
