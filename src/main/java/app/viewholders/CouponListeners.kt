/*
 * Coupon row click handlers that read the typed code from the binding and forward it to the
 * holder's nullable callbacks.
 */
package app.viewholders

import android.view.View
import app.databinding.CouponBinding

/**
 * The coupon row's apply: an empty code goes to onCouponApply (the screen's own check), any other
 * to onCouponChange.
 */
class CouponApplyListener(private val binding: CouponBinding, private val holder: CouponViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        // Trimming first makes a code of only spaces count as empty, and "  ab1 " is sent as
        // "ab1".
        val code = binding.etCoupon.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) holder.onCouponApply?.invoke() else holder.onCouponChange?.invoke(code)
    }
}

/** The coupon row's remove. */
class CouponRemoveListener(private val holder: CouponViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onCouponRemove?.invoke()
    }
}
