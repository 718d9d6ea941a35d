package com.elmerio.features.store.categories

import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.storage.LanguageWordsLoader
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 11) with what it
 * reads from the object graph. Its members come with the screen.
 */
class CategoriesViewModel(
    val repository: StoreRepository,
    val productsRepository: ProductsRepository,
    val languageWordsLoader: LanguageWordsLoader,
) : BaseViewModel()
