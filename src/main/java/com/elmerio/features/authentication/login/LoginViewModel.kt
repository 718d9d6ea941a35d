package com.elmerio.features.authentication.login

import app.cart.AuthRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 18) with what it
 * reads from the object graph. Its members come with the screen.
 */
class LoginViewModel(
    val repository: AuthRepository,
) : BaseViewModel()
