package com.elmerio.features.ralbeZaFragment.branches

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 6) with what it
 * reads from the object graph. Its members come with the screen.
 */
class BranchesViewModel(
    val repository: StoreRepository,
    val cartRepository: CartRepository,
    val cartCounter: CartCounter,
    val userSession: UserSession,
) : BaseViewModel()
