package com.elmerio.features.store.productsCategory

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 31) with what it
 * reads from the object graph. Its members come with the screen.
 */
class ProductsCategoryViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
