package com.elmerio.features.menuTheme.branches

import app.cart.BranchRepository
import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 7) with what it
 * reads from the object graph. Its members come with the screen.
 */
class BranchesViewModel(
    val repository: BranchRepository,
    val storeRepository: StoreRepository,
) : BaseViewModel()
