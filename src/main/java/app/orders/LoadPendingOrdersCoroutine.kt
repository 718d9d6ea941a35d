/*
 * Casts the event to GetPendingOrdersSuccess and suspends while submitting its paging data to
 * pendingAdapter.
 */
package app.orders

import app.base.state.ArticlesResult
import com.elmerio.features.store.orders.OrdersFragment

internal suspend fun loadPendingOrdersCoroutine(
    fragment: OrdersFragment,
    event: ArticlesResult
) {
    val success = event as GetPendingOrdersSuccess
    fragment.pendingAdapter.submitData(success.pendingOrders)
}
