package com.elmerio.features.store.settings

import app.cart.AuthRepository
import app.cart.StoreRepository
import app.download.FileDownloadTask
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 40) with what it
 * reads from the object graph. Its members come with the screen.
 */
class SettingsViewModel(
    val repository: StoreRepository,
    val authRepository: AuthRepository,
    val languagePrefs: LanguagePrefs,
    val languageWordsLoader: LanguageWordsLoader,
    val userSession: UserSession,
    val fileDownloadTask: FileDownloadTask,
) : BaseViewModel()
