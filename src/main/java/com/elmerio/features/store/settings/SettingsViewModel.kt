package com.elmerio.features.store.settings

import app.cart.AuthRepository
import app.cart.StoreRepository
import app.download.FileDownloadTask
import app.settings.callbacks.SettingsResponseHandler
import app.settings.callbacks.UserResponseHandler
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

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
        launchWithCallbacks(repository.loadQuateTra(forceRefresh), onSuccess = { SettingsResponseHandler(this, 1)(it!!) })
    }

    /** The signed-in customer's profile (auth/user), kept and posted as UserItem (UserResponseHandler); a guest has none. */
    fun fetchUserProfile(forceRefresh: Boolean) {
        if (!userSession.isLoggedIn()) return
        launchWithCallbacks(authRepository.getUser(), onSuccess = { UserResponseHandler(this)(ResponseModel(it as User)) })
    }

    /** The customer's loyalty points (profile/loyalty/points), kept for the user block (SettingsResponseHandler kind 0). */
    fun fetchWalletBalance(forceRefresh: Boolean) {
        launchWithCallbacks(repository.loadLoyaltyPoints(forceRefresh), onSuccess = { SettingsResponseHandler(this, 0)(it!!) })
    }
}
