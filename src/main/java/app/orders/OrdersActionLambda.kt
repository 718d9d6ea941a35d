/*
 * Zero-argument OrdersFragment action: mode 0 sends DismissAction to the activity, and any other
 * mode sends NavigateToHomePageAction(true) to the parent.
 */
package app.orders

import app.actions.NavigateToHomePageAction
import app.actions.DismissAction
import com.elmerio.features.store.orders.OrdersFragment

internal class OrdersActionLambda(
    private val mode: Int,
    private val fragment: OrdersFragment
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> fragment.sendActionToActivity(DismissAction)
            else -> fragment.sendActionToParent(NavigateToHomePageAction(true), false)
        }
    }
}
