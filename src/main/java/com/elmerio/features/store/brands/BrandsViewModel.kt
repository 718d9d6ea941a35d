package com.elmerio.features.store.brands

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 9) with what it
 * reads from the object graph. Its members come with the screen.
 */
class BrandsViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
