/*
 * One callback class that branches on mode. Modes 0 and 1 open an Order's details, and modes 2 and
 * 4 pass a Boolean to updateEmptyState. Mode 3 and every other mode hand a CombinedLoadStates to
 * handleListState. Mode 3 reads ordersAdapter and chains mode 2, while the others read
 * pendingAdapter and chain mode 4. A value of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.orders

import androidx.paging.CombinedLoadStates
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.models.Order

internal class OrdersFragmentCallback(
    private val mode: Int,
    private val fragment: OrdersFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> fragment.openOrderDetails(value as Order)
            1 -> fragment.openOrderDetails(value as Order)
            2 -> fragment.updateEmptyState(value as Boolean)
            3 -> {
                val loadState = value as CombinedLoadStates
                val refreshState = loadState.refresh
                // The count is read when this callback fires, so it matches the adapter's contents
                // for this load state.
                val currentCount = fragment.ordersAdapter.itemCount
                fragment.handleListState(refreshState, loadState.append, currentCount, OrdersFragmentCallback(2, fragment))
            }
            4 -> fragment.updateEmptyState(value as Boolean)
            else -> {
                val loadState = value as CombinedLoadStates
                val refreshState = loadState.refresh
                val currentCount = fragment.pendingAdapter.itemCount
                fragment.handleListState(refreshState, loadState.append, currentCount, OrdersFragmentCallback(4, fragment))
            }
        }
    }
}
