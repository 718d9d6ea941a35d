package com.elmerio.features.store.orderDetails

import app.cart.OrdersRepository
import app.events.AnalyticsEvents
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 26) with what it
 * reads from the object graph. Its members come with the screen.
 */
class OrderDetailsViewModel(
    val repository: OrdersRepository,
    val analyticsEvents: AnalyticsEvents,
) : BaseViewModel()
