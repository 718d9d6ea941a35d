/*
 * Defines the parcelable actions and results of the sign-in flow as ArticlesResult subclasses, so
 * each one can travel in a Bundle. Data classes carry a model or a provider name, and objects are
 * single signals compared by identity. SheetAction marks the kinds the login host acts on.
 */
package app.auth

import app.base.state.ArticlesResult
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import kotlinx.parcelize.Parcelize

/** A verification code was sent to [authModel]'s mobile or e-mail: the code screen opens. */
@Parcelize
data class AuthResult(val authModel: AuthModel) : ArticlesResult()

/** The server answered a code, a registration or a social account with [loginModel]. */
@Parcelize
data class LoginResult(val loginModel: LoginModel) : ArticlesResult()

/** The signed-in customer's profile (auth/user) is kept: sign-in is done. */
@Parcelize
object EmptyLoginState : ArticlesResult()

/** A new customer is registered and signed in: the sign-up success sheet shows. */
@Parcelize
object EmptyRegisterState : ArticlesResult()

/** The login screen's social button for [provider] ("google", "apple", "facebook"). */
@Parcelize
data class SocialLoginAction(val provider: String) : ArticlesResult()

/** The login screen's guest button: go on without an account. */
@Parcelize
object GuestLoginAction : ArticlesResult()

/** What a login screen tells the screen that hosts it (HostLoginFragment). */
abstract class SheetAction : ArticlesResult()

/**
 * Groups the host-bound actions, and loggedIn is the instance onHostLoginResult compares against.
 */
object LoginActions {
    /** The customer is signed in. */
    @Parcelize
    object loggedIn : SheetAction()
}

/** The screens of the sign-in flow that RegisterNewUserFragment can go back to. */
enum class AuthScreen { LOGIN }
