/*
 * Both lists come from one private load that asks for page 1 only, of all orders or of one status.
 * It decodes the data array into Orders and wraps them in a fixed PagingData for the matching
 * success action. LoadingAction true is sent as the request starts and false on completion.
 */
package com.elmerio.features.store.orders

import androidx.paging.PagingData
import app.actions.LoadingAction
import app.cart.OrdersRepository
import app.orders.GetOrdersSuccess
import app.orders.GetPendingOrdersSuccess
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Order
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model of OrdersFragment, built by ViewModelProviderFactory (index 27) with what it
 * reads from the object graph: the signed-in customer's orders (orders), all of them for the
 * orders tab and the open ones (status "pending") for the pending tab, the first page of each,
 * handed on as the paged lists the tabs' adapters take. The tabs' listener asks by the names
 * getOrders and getPendingOrders, the screen by loadOrders and loadPendingOrders.
 */
class OrdersViewModel(
    val repository: OrdersRepository,
) : BaseViewModel() {

    /**
     * PagingData.from holds a fixed list, so the adapter never gets further pages from it.
     */
    fun loadOrders() = load(null) { handleDelegate(GetOrdersSuccess(PagingData.from(it))) }

    fun loadPendingOrders() = load("pending") { handleDelegate(GetPendingOrdersSuccess(PagingData.from(it))) }

    fun getOrders() = loadOrders()

    fun getPendingOrders() = loadPendingOrders()

    private fun load(status: String?, onLoaded: (List<Order>) -> Unit) {
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper {
                // A null status selects all orders; any other value filters by that status.
                if (status == null) repository.ordersApi.getOrders(1) else repository.ordersApi.getOrdersByStatus(status, 1)
            },
            onStart = { handleDelegate(LoadingAction(true)) },
            onSuccess = { onLoaded(Gson().fromJson((it as JsonObject).get("data"), Array<Order>::class.java).toList()) },
            onCompletion = { handleDelegate(LoadingAction(false)) },
        )
    }
}
