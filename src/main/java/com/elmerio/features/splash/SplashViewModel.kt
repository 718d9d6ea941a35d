/*
 * Starts the schema load and the two-second ready timer together, as soon as the view model is
 * built, so the timer runs while the request is in flight. Both run in viewModelScope, and the
 * schema answer goes to handleSchemaResponse through launchWithCallbacks.
 */
package com.elmerio.features.splash

import androidx.lifecycle.viewModelScope
import app.cart.StoreRepository
import app.splash.handleSchemaResponse
import app.splash.splashReadyCoroutine
import app.storage.BranchShared
import app.storage.SchemaStore
import app.storage.UserCurrency
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Loads the app schema for the splash: the response is handled as CallbackDispatcher kind 20
 * (handleSchemaResponse), and a retry (DispatchLambda kind 28) sets isRetry before loading again.
 * isReady turns true two seconds after creation (splashReadyCoroutine).
 */
class SplashViewModel(
    val repository: SchemaStore,
    val branchShared: BranchShared,
    val userSession: UserSession,
    val currency: UserCurrency,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * A plain field, not observable: it starts false in every new instance, and whoever needs it
     * must read it.
     */
    var isReady = false
    var isRetry = false

    /**
     * The timer is launched before the load starts. Both are cancelled with viewModelScope when
     * the view model is cleared.
     */
    init {
        viewModelScope.launch { splashReadyCoroutine(this@SplashViewModel) }
        loadData()
    }

    /**
     * Each call starts a new request and keeps no handle to an earlier one, so a retry does not
     * cancel a request still under way.
     */
    fun loadData() {
        launchWithCallbacks(storeRepository.loadSchema(), onSuccess = { handleSchemaResponse(this, it) })
    }

    /** Called once isReady is set; nothing waits on it besides isReady itself. */
    fun checkReady() {
    }
}
