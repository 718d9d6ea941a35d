package com.elmerio.features.store.wishList

import app.cart.CartRepository
import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 44) with what it
 * reads from the object graph. Its members come with the screen.
 */
class WishListViewModel(
    val repository: ProductsRepository,
    val cartRepository: CartRepository,
) : BaseViewModel()
