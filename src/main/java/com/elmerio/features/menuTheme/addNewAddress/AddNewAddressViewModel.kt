package com.elmerio.features.menuTheme.addNewAddress

import app.cart.BranchRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 0) with what it
 * reads from the object graph. Its members come with the screen.
 */
class AddNewAddressViewModel(
    val repository: BranchRepository,
) : BaseViewModel()
