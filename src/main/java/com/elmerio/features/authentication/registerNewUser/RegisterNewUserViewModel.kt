/*
 * Registers a verified contact with the typed names and then completes the session. The register
 * call's login goes to onRegistered. sendEvent stores the login held in loginResult, loads the
 * profile, and only then passes the given event on to the screen.
 */
package com.elmerio.features.authentication.registerNewUser

import app.auth.onRegistered
import app.base.state.ArticlesResult
import app.cart.AuthRepository
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The registration screen's view model (ViewModelProviderFactory index 37): registers the verified
 * mobile or e-mail with the customer's names and keeps the new login and profile in [userSession].
 */
class RegisterNewUserViewModel(
    val userSession: UserSession,
    val authRepository: AuthRepository,
) : BaseViewModel() {

    /** The new customer's login, once registered. */
    val loginResult = MutableStateFlow<LoginModel?>(null)

    fun register(authModel: AuthModel, firstName: String, lastName: String) {
        launchWithCallbacks(authRepository.register(authModel, firstName, lastName), onSuccess = { onRegistered(this, it as LoginModel) })
    }

    /** Keeps [loginResult]'s token, then the profile it stands for (auth/user), then tells the screen [event]. */
    fun sendEvent(event: ArticlesResult) {
        // If loginResult is null, no token is stored but the profile request still runs. The event
        // reaches the screen only after the profile has been saved.
        loginResult.value?.let { userSession.setLoginModel(it) }
        launchWithCallbacks(authRepository.getUser(), onSuccess = {
            userSession.saveUser(it as User)
            runDelegate(event)
        })
    }
}
