/*
 * Builds a minus, count and plus row in code. Taps do not change quantity themselves: they pass
 * the wanted value to onChangeQuantity, and the owner sets quantity once the change is accepted.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A cart line's quantity stepper: minus, the quantity and plus, up to [maxQuantity]. A tap hands
 * [onChangeQuantity] the quantity asked for; the shown quantity follows what the cart answers.
 */
class QuantityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The stepper's views. */
    class Binding(val btnDecrease: AppCompatImageView, val tvQuantity: ElmerioTextView, val btnIncrease: AppCompatImageView)

    val binding = Binding(AppCompatImageView(context), ElmerioTextView(context, null), AppCompatImageView(context))

    var maxQuantity: Int = 99

    var quantity: Int = 1
        set(value) {
            field = value
            binding.tvQuantity.text = value.toString()
        }

    var onChangeQuantity: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding.btnDecrease.setImageResource(android.R.drawable.ic_media_previous)
        binding.btnIncrease.setImageResource(android.R.drawable.ic_media_next)
        binding.btnDecrease.contentDescription = "-"
        binding.btnIncrease.contentDescription = "+"
        // The padding is in raw pixels, not dp.
        binding.tvQuantity.setPadding(24, 0, 24, 0)
        addView(binding.btnDecrease)
        addView(binding.tvQuantity)
        addView(binding.btnIncrease)
        binding.btnDecrease.setOnClickListener { onChangeQuantity?.invoke(quantity - 1) }
        // A plus tap is dropped at maxQuantity; for example, at 99 with the default maximum of 99
        // nothing is sent.
        binding.btnIncrease.setOnClickListener { if (quantity < maxQuantity) onChangeQuantity?.invoke(quantity + 1) }
        // Assigning here runs the setter so the count shows 1 from the start; the property's
        // initializer alone does not call the setter.
        quantity = 1
    }
}
