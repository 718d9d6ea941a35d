package com.elmerio.features.menuTheme.menu

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.LanguageWordsLoader
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 23) with what it
 * reads from the object graph. Its members come with the screen.
 */
class MenuViewModel(
    val repository: StoreRepository,
    val cartRepository: CartRepository,
    val languageWordsLoader: LanguageWordsLoader,
    val cartCounter: CartCounter,
) : BaseViewModel()
