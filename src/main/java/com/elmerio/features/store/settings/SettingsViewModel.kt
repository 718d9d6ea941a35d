/*
 * Loads the settings screen's data: the about sections, the signed-in customer's profile, and the
 * loyalty points followed by the wallet. Each call goes through launchWithCallbacks. Its result is
 * either passed to a handler (SettingsResponseHandler with a kind, or UserResponseHandler) or
 * posted directly as WalletItem. The screen must assign walletApi before fetchWalletBalance,
 * because the nested wallet request reads it.
 */
package com.elmerio.features.store.settings

import app.cart.AuthRepository
import app.cart.StoreRepository
import app.download.FileDownloadTask
import app.settings.callbacks.SettingsResponseHandler
import app.settings.callbacks.UserResponseHandler
import app.settings.callbacks.WalletItem
import app.wallet.WalletApi
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.elmerio.models.Wallet
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 40) with what it
 * reads from the object graph: the store's about sections, the signed-in customer and their
 * loyalty points.
 */
class SettingsViewModel(
    val repository: StoreRepository,
    val authRepository: AuthRepository,
    val languagePrefs: LanguagePrefs,
    val languageWordsLoader: LanguageWordsLoader,
    val userSession: UserSession,
    val fileDownloadTask: FileDownloadTask,
) : BaseViewModel() {

    /** The store's about sections (store/about), posted as ListResult (SettingsResponseHandler kind 1). */
    fun getQuateTra(forceRefresh: Boolean) {
        // forceRefresh goes to the repository. Kind 1 routes the body to the about-sections
        // handling, and the !! makes a null success body throw inside the callback.
        launchWithCallbacks(repository.loadQuateTra(forceRefresh), onSuccess = { SettingsResponseHandler(this, 1)(it!!) })
    }

    /** The signed-in customer's profile (auth/user), kept and posted as UserItem (UserResponseHandler); a guest has none. */
    fun fetchUserProfile(forceRefresh: Boolean) {
        // A guest returns here before any request, so nothing is loaded or posted for them.
        if (!userSession.isLoggedIn()) return
        // The body is cast to User and wrapped in ResponseModel, which is the form
        // UserResponseHandler takes.
        launchWithCallbacks(authRepository.getUser(), onSuccess = { UserResponseHandler(this)(ResponseModel(it as User)) })
    }

    /** The wallet's service, which the screen hands over (as the wallet screen's). */
    lateinit var walletApi: WalletApi

    /**
     * The user block's figures: the customer's loyalty points (profile/loyalty/points), kept
     * (SettingsResponseHandler kind 0), then the wallet (wallet), posted as WalletItem.
     */
    fun fetchWalletBalance(forceRefresh: Boolean) {
        // The wallet request starts only inside the points success callback, so a failed points
        // request also skips the wallet. forceRefresh applies to the points request only.
        launchWithCallbacks(repository.loadLoyaltyPoints(forceRefresh), onSuccess = {
            SettingsResponseHandler(this, 0)(it!!)
            launchWithCallbacks(flow { emit(walletApi.getWallet()) }, onSuccess = { wallet ->
                // A customer the store keeps no wallet for (data null) keeps the block's balance.
                Gson().fromJson((wallet as JsonObject).get("data"), Wallet::class.java)?.let { handleDelegate(WalletItem(it)) }
            })
        })
    }
}
