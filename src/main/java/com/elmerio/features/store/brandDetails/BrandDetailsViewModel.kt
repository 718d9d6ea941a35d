package com.elmerio.features.store.brandDetails

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 8) with what it
 * reads from the object graph. Its members come with the screen.
 */
class BrandDetailsViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
