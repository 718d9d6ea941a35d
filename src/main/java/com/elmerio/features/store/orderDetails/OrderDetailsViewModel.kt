/*
 * Every request goes through call, which runs one OrdersApi method via the repository's
 * cacheFirstFetchWrapper. It passes the JSON reply to a callback that wraps it in an action for
 * handleDelegate. onActionClick acts on the id stored by the last getOrderDetails call, which is 0
 * before any such call; rateOrder sends no request at all.
 */
package com.elmerio.features.store.orderDetails

import app.cart.OrdersRepository
import app.events.AnalyticsEvents
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.OrderDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import orderdetails.OrderActionItem
import orderdetails.OrderActionType
import orderdetails.OrderDetailsAction
import orderdetails.RateOrderAction
import orderdetails.ReorderAction
import orderdetails.ToastAction

/**
 * The view model of OrderDetailsFragment, built by ViewModelProviderFactory (index 26) with what
 * it reads from the object graph: the order's details (orders/{order_id}, as OrderDetailsAction),
 * its cancel (orders/cancel/{order_id}, ToastAction with the store's message), its reorder
 * (reorder/{order_id}, ReorderAction with the cart's count) and the way to its rating. [actions]
 * are the order's action buttons, which the screen fills.
 */
class OrderDetailsViewModel(
    val repository: OrdersRepository,
    val analyticsEvents: AnalyticsEvents,
) : BaseViewModel() {

    val actions = ArrayList<OrderActionItem>()

    /** The order shown, whose actions [onActionClick] runs. */
    private var orderId = 0L

    /**
     * The id is stored inside the request lambda, so it changes when the request runs, whether or
     * not the request succeeds.
     */
    fun getOrderDetails(orderId: Long) = call({ getOrder(orderId.also { this@OrderDetailsViewModel.orderId = it }) }) {
        // The order sits under the reply's data key, and Gson maps it onto OrderDetails.
        handleDelegate(OrderDetailsAction(Gson().fromJson(it.get("data"), OrderDetails::class.java)))
    }

    fun cancelOrder(orderId: Long) = call({ cancelOrder(orderId) }) {
        handleDelegate(ToastAction(it.get("message")?.asString))
    }

    fun rateOrder(orderId: Long) = handleDelegate(RateOrderAction(orderId))

    /** A reorder goes to the store; a pending payment's checkout link is not opened from here yet. */
    fun onActionClick(item: OrderActionItem) {
        // Only the Reorder type sends a request; any other action type is ignored here.
        if (item.actionType == OrderActionType.Reorder) call({ reorder(orderId) }) {
            // data.count is read null-safely, so a reply that lacks either gives ReorderAction a
            // null count.
            handleDelegate(ReorderAction(it.get("message")?.asString, it.getAsJsonObject("data")?.get("count")?.asInt))
        }
    }

    private fun call(request: suspend app.api.OrdersApi.() -> JsonObject, onSuccess: (JsonObject) -> Unit) {
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.ordersApi.request() },
            onSuccess = { onSuccess(it as JsonObject) },
        )
    }
}
