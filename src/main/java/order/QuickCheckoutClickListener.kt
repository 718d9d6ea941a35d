/*
 * Passes the holder's quickCheckout setting to its onCheckoutClick on each tap, and does nothing
 * while that setting is null.
 */
package order

import android.view.View

// Triggers the checkout action
class QuickCheckoutClickListener(
    private val holder: QuickCheckoutViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.quickCheckout?.let { state ->
            holder.onCheckoutClick?.invoke(state)
        }
    }
}
