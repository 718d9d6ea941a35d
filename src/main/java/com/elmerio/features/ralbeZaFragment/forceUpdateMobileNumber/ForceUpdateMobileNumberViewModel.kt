package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import app.cart.AuthRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 13) with what it
 * reads from the object graph. Its members come with the screen.
 */
class ForceUpdateMobileNumberViewModel(
    val repository: AuthRepository,
) : BaseViewModel()
