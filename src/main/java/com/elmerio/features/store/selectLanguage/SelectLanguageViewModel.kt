package com.elmerio.features.store.selectLanguage

import app.cart.StoreRepository
import app.storage.LanguageWordsLoader
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 39) with what it
 * reads from the object graph. Its members come with the screen.
 */
class SelectLanguageViewModel(
    val repository: StoreRepository,
    val languageWordsLoader: LanguageWordsLoader,
) : BaseViewModel()
