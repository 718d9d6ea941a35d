package com.elmerio.features.hostRestaurantFragment

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.BranchShared
import app.storage.CartCounter
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 20) with what it
 * reads from the object graph. Its members come with the screen.
 */
class MainRestaurantViewModel(
    val cartCounter: CartCounter,
    val languageWordsLoader: LanguageWordsLoader,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val languagePrefs: LanguagePrefs,
    val branchShared: BranchShared,
    val storeRepository: StoreRepository,
) : BaseViewModel()
