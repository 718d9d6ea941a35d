package com.elmerio.features.store.notifications

import app.cart.ProductsRepository
import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 24) with what it
 * reads from the object graph. Its members come with the screen.
 */
class NotificationsViewModel(
    val repository: StoreRepository,
    val productsRepository: ProductsRepository,
) : BaseViewModel()
