package com.elmerio.features.store.orders

import app.cart.OrdersRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 27) with what it
 * reads from the object graph. Its members come with the screen.
 */
class OrdersViewModel(
    val repository: OrdersRepository,
) : BaseViewModel()
