package com.elmerio.features.store.productOptions

import app.cart.CartRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 30) with what it
 * reads from the object graph. Its members come with the screen.
 */
class ProductOptionsViewModel(
    val repository: CartRepository,
) : BaseViewModel()
