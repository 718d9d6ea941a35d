package com.elmerio.features.store.search

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 38) with what it
 * reads from the object graph. Its members come with the screen.
 */
class SearchViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
