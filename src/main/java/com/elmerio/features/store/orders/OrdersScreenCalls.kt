package com.elmerio.features.store.orders

import android.os.Bundle
import app.base.state.ArticlesResult

/** Sends [action] to the store shell, as BaseFragment.sendActionToParent does. */
fun OrdersFragment.dispatch(action: ArticlesResult, toSecondParent: Boolean = true) = sendActionToParent(action, toSecondParent)

/**
 * Opens [destination] of the tab's graph with [args]. [hostId] names the view that holds the
 * graph's host (the store's tabs or the menu theme's), the one this screen is in.
 */
fun OrdersFragment.navigate(destination: Int, args: Bundle? = null, hostId: Int? = null) = navigateTo(destination, args)
