package com.elmerio.features.store.homePage

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 15) with what it
 * reads from the object graph. Its members come with the screen.
 */
class HomePageViewModel(
    val repository: StoreRepository,
    val cartRepository: CartRepository,
    val cartCounter: CartCounter,
    val userSession: UserSession,
    val languageWordsLoader: LanguageWordsLoader,
) : BaseViewModel()
