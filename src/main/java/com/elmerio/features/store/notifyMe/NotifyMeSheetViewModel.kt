package com.elmerio.features.store.notifyMe

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 25) with what it
 * reads from the object graph. Its members come with the screen.
 */
class NotifyMeSheetViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
