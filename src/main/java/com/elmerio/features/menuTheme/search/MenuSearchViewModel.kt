package com.elmerio.features.menuTheme.search

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 22) with what it
 * reads from the object graph. Its members come with the screen.
 */
class MenuSearchViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
