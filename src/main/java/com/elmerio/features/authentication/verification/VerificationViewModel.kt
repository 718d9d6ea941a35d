/*
 * Wraps the verification repository calls and turns each success into a delegate event for the
 * code screen. A checked code becomes LoginResult, and a resent code becomes
 * GetVerificationCodeSuccess with the same contact. A loaded profile is handed to the caller
 * before EmptyLoginState ends sign-in.
 */
package com.elmerio.features.authentication.verification

import app.auth.EmptyLoginState
import app.auth.LoginResult
import app.cart.AuthRepository
import auth.GetVerificationCodeSuccess
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.models.User

/**
 * The code screen's view model (ViewModelProviderFactory index 42): checks the code the customer
 * typed, sends a new one, and loads the signed-in customer's profile.
 */
class VerificationViewModel(
    val repository: AuthRepository,
) : BaseViewModel() {

    /** Checks [verificationRequest]'s code; the server's answer comes back as a LoginResult. */
    fun verifyCode(verificationRequest: AuthModel, isRegisterFlow: Boolean) {
        // The answer is posted whatever its isNewUser says; the screen, not this method, chooses
        // between registration and sign-in.
        launchWithCallbacks(repository.verify(verificationRequest), onSuccess = { runDelegate(LoginResult(it as LoginModel)) })
    }

    fun resendCode(authModel: AuthModel) {
        launchWithCallbacks(repository.resendVerification(authModel), onSuccess = { runDelegate(GetVerificationCodeSuccess(authModel)) })
    }

    /** The signed-in customer's profile, once the login's token is kept; then sign-in is done. */
    fun fetchUser(onUser: (User) -> Unit) {
        launchWithCallbacks(repository.getUser(), onSuccess = {
            onUser(it as User)
            runDelegate(EmptyLoginState)
        })
    }
}
