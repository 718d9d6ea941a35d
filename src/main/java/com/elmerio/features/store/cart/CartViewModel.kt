package com.elmerio.features.store.cart

import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 10) with what it
 * reads from the object graph. Its members come with the screen.
 */
class CartViewModel(
    val cartCounter: CartCounter,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val productsRepository: ProductsRepository,
    val storeRepository: StoreRepository,
) : BaseViewModel()
