package com.elmerio.features.store.rating

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 36) with what it
 * reads from the object graph. Its members come with the screen.
 */
class RatingViewModel(
    val repository: StoreRepository,
) : BaseViewModel()
