/*
 * Casts the event to GetOrdersSuccess and suspends while submitting its paging data to
 * ordersAdapter.
 */
package app.orders

import app.base.state.ArticlesResult
import com.elmerio.features.store.orders.OrdersFragment

internal suspend fun loadOrdersCoroutine(
    fragment: OrdersFragment,
    event: ArticlesResult
) {
    val success = event as GetOrdersSuccess
    fragment.ordersAdapter.submitData(success.orders)
}
