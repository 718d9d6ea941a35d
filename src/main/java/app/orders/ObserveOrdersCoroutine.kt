/*
 * Registers load-state listeners: mode 3 watches ordersAdapter, mode 5 (the else branch) watches
 * pendingAdapter.
 */
package app.orders

import com.elmerio.features.store.orders.OrdersFragment

internal suspend fun observeOrdersCoroutine(fragment: OrdersFragment) {
    fragment.ordersAdapter.addLoadStateListener(OrdersFragmentCallback(3, fragment))
    fragment.pendingAdapter.addLoadStateListener(OrdersFragmentCallback(5, fragment))
}
