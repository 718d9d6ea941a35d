package com.elmerio.features.store.blogsByTag

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 4) with what it
 * reads from the object graph. Its members come with the screen.
 */
class BlogsByTagViewModel(
    val repository: StoreRepository,
) : BaseViewModel()
