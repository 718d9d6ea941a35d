package com.elmerio.features.ralbeZaFragment.branches

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.UserSession
import app.base.state.ArticlesResult
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 6) with what it
 * reads from the object graph: the home page's branches sheet (BranchesSheetFragment).
 */
class BranchesViewModel(
    val repository: StoreRepository,
    val cartRepository: CartRepository,
    val cartCounter: CartCounter,
    val userSession: UserSession,
) : BaseViewModel() {

    /** Hands [action] (the sheet's confirm button) to the sheet. */
    fun onAction(action: ArticlesResult) = handleDelegate(action)
}
