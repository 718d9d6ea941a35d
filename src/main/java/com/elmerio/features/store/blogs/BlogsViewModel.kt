package com.elmerio.features.store.blogs

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 5) with what it
 * reads from the object graph. Its members come with the screen.
 */
class BlogsViewModel(
    val repository: StoreRepository,
) : BaseViewModel()
