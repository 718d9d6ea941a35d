package com.elmerio.features.authentication.verification

import app.cart.AuthRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 42) with what it
 * reads from the object graph. Its members come with the screen.
 */
class VerificationViewModel(
    val repository: AuthRepository,
) : BaseViewModel()
