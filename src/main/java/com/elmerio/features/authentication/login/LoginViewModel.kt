/*
 * Turns the login screen's choices into delegate events. A code request whose success opens the
 * code screen becomes AuthResult, social and guest choices go straight to the screen, and a social
 * account check sends its login back as LoginResult. fetchUser is the last step of a sign-in: it
 * loads the profile, gives it to the caller, then posts EmptyLoginState so the screen can finish.
 */
package com.elmerio.features.authentication.login

import androidx.lifecycle.MutableLiveData
import app.auth.AuthResult
import app.auth.EmptyLoginState
import app.auth.GuestLoginAction
import app.auth.LoginResult
import app.auth.SocialLoginAction
import app.cart.AuthRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.models.User

/**
 * The login screen's view model (ViewModelProviderFactory index 18): sends the verification code
 * to the mobile or e-mail the customer typed ([phone] and [email] follow the fields), and the
 * social provider's account on (LoginBySocialFragment).
 */
class LoginViewModel(
    val repository: AuthRepository,
) : BaseViewModel() {

    val phone = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    /** Sends the code to [authModel]; the code screen opens (AuthResult). */
    fun doLogin(authModel: AuthModel) {
        // AuthResult carries the authModel that was sent, not the server's answer, so the code
        // screen knows which contact to check.
        launchWithCallbacks(repository.login(authModel), onSuccess = { runDelegate(AuthResult(authModel)) })
    }

    fun loginWithSocial(provider: String) = runDelegate(SocialLoginAction(provider))

    fun loginWithGuest() = runDelegate(GuestLoginAction)

    /** Passes the social [account] of [socialType] on to the store; its login comes back (LoginResult). */
    fun verifySocialAccount(socialType: String, account: HashMap<String, Any>) {
        launchWithCallbacks(repository.loginWithSocial(socialType, account), onSuccess = { runDelegate(LoginResult(it as LoginModel)) })
    }

    /** The signed-in customer's profile, once the login's token is kept; then sign-in is done. */
    fun fetchUser(onUser: (User) -> Unit) {
        // onUser runs before EmptyLoginState is posted, so the caller has stored the profile by
        // the time the screen finishes sign-in.
        launchWithCallbacks(repository.getUser(), onSuccess = {
            onUser(it as User)
            runDelegate(EmptyLoginState)
        })
    }
}
