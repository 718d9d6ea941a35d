package com.elmerio.features.store.pageInfo

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 28) with what it
 * reads from the object graph. Its members come with the screen.
 */
class PageViewViewModel(
    val repository: StoreRepository,
) : BaseViewModel()
