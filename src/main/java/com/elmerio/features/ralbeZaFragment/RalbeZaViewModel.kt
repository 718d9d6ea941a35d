package com.elmerio.features.ralbeZaFragment

import app.cart.AuthRepository
import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/** The store shell's view model (ViewModelProviderFactory index 17). */
class RalbeZaViewModel(
    val repository: StoreRepository,
    val authRepository: AuthRepository,
    val cartRepository: CartRepository,
    val cartCounter: CartCounter,
    val userSession: UserSession,
    val productsRepository: ProductsRepository,
) : BaseViewModel()
