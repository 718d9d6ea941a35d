package com.elmerio.features.menuTheme.productsListRestaurant

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 32) with what it
 * reads from the object graph. Its members come with the screen.
 */
class ProductsListRestaurantViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
