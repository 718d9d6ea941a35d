package com.elmerio.features.appPreviewQrCode

import app.cart.StoreRepository
import app.storage.LanguageWordsLoader
import app.storage.SchemaStore
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 2) with what it
 * reads from the object graph. Its members come with the screen.
 */
class AppPreviewQrCodeViewModel(
    val repository: StoreRepository,
    val languageWordsLoader: LanguageWordsLoader,
    val schemaStore: SchemaStore,
) : BaseViewModel()
