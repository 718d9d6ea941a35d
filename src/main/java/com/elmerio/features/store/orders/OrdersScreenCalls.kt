package com.elmerio.features.store.orders

import android.os.Bundle
import app.base.state.ArticlesResult
import app.orders.GetPendingOrdersSuccess
import app.orders.ListItem
import com.elmerio.models.Order

/** The rows of the orders list for its adapter; [key] names the answer they came in. */
fun List<Order>.toListItems(key: String): List<ListItem> = map { ListItem(it, key) }

/** The pending tab's orders, under the name the orders tab's answer gives them. */
val GetPendingOrdersSuccess.orders: List<Order> get() = pendingOrders

/** Sends [action] to the store shell, as BaseFragment.sendActionToParent does. */
fun OrdersFragment.dispatch(action: ArticlesResult, toSecondParent: Boolean = true) = sendActionToParent(action, toSecondParent)

/**
 * Opens [destination] of the tab's graph with [args]. [hostId] names the view that holds the
 * graph's host (the store's tabs or the menu theme's), the one this screen is in.
 */
fun OrdersFragment.navigate(destination: Int, args: Bundle? = null, hostId: Int? = null) = navigateTo(destination, args)
