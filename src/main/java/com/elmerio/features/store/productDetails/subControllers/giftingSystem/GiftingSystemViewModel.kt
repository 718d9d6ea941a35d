package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 14) with what it
 * reads from the object graph. Its members come with the screen.
 */
class GiftingSystemViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
