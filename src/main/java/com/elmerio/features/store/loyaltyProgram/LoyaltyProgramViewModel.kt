package com.elmerio.features.store.loyaltyProgram

import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 19) with what it
 * reads from the object graph. Its members come with the screen.
 */
class LoyaltyProgramViewModel(
    val repository: CartRepository,
    val storeRepository: StoreRepository,
    val productsRepository: ProductsRepository,
    val userSession: UserSession,
) : BaseViewModel()
