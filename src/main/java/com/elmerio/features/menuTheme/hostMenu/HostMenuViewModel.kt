package com.elmerio.features.menuTheme.hostMenu

import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 16) with what it
 * reads from the object graph. Its members come with the screen.
 */
class HostMenuViewModel(
    val cartCounter: CartCounter,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val productsRepository: ProductsRepository,
    val storeRepository: StoreRepository,
) : BaseViewModel()
