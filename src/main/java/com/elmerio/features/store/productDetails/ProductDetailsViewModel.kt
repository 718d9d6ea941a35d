package com.elmerio.features.store.productDetails

import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 29) with what it
 * reads from the object graph. Its members come with the screen.
 */
class ProductDetailsViewModel(
    val repository: ProductsRepository,
    val cartRepository: CartRepository,
    val storeRepository: StoreRepository,
    val cartCounter: CartCounter,
    val languageWords: LanguageWords,
) : BaseViewModel()
