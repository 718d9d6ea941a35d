/*
 * Registers the chosen store scope for the device's cart with the store and reports the outcome to
 * the branches sheet as a BooleanWrapper. No state is kept: success and failure both go out
 * through handleDelegate.
 */
package com.elmerio.features.ralbeZaFragment.branches

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.UserSession
import branches.BooleanWrapper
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

    /**
     * Tells the store the scope [scopeId] the customer shops from, for the device's cart (the
     * sheet's confirm, ClickDispatcher kind 7); its answer reaches the sheet as BooleanWrapper
     * (true: the sheet hands the scope on and closes).
     */
    fun updateScopeData(scopeId: Int) = launchWithCallbacks(repository.cacheFirstFetchWrapper {
        // Both ids go in one map, and the cart id is whatever cartCounter returns. onStart and
        // onCompletion are null, so no loading callbacks run around this request.
        repository.storeService.registerScopes(hashMapOf("scope_id" to scopeId, "cart_id" to cartCounter.getCartId()))
    }, onStart = null, onCompletion = null, onSuccess = {
        handleDelegate(BooleanWrapper(true))
    }, onError = { handleDelegate(BooleanWrapper(false)) })
}
