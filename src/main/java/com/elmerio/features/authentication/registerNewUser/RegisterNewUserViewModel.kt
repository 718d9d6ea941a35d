package com.elmerio.features.authentication.registerNewUser

import app.cart.AuthRepository
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 37) with what it
 * reads from the object graph. Its members come with the screen.
 */
class RegisterNewUserViewModel(
    val userSession: UserSession,
    val authRepository: AuthRepository,
) : BaseViewModel()
