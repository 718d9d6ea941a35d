/*
 * Signs a customer in through a social provider without a form. When the view is ready it asks the
 * provider for the device's account, sends that account's fields to the view model to be checked,
 * and reacts to the events posted back. A LoginResult stores the login in the session and then
 * asks for the profile; the EmptyLoginState that fetchUser posts at the end finishes sign-in. Only
 * "google" starts a request; any other type leaves the waiting message on screen.
 */
package com.elmerio.features.authentication.loginBySocial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.auth.EmptyLoginState
import app.auth.LoginResult
import app.auth.finishLogin
import app.auth.socialTypeOf
import app.base.state.ArticlesResult
import app.databinding.LoginBySocialBinding
import app.storage.UserSession
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.models.LanguageWords
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sign-in with a social provider ("social_type"): the provider's SDK hands over the device's
 * account, which goes to the store (auth/{social_type}/verify); its login keeps the token and the
 * profile from auth/user.
 */
@AndroidEntryPoint
class LoginBySocialFragment : Hilt_LoginBySocialFragment<LoginBySocialBinding, LoginViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userSession: UserSession

    @get:JvmName("viewModelDelegate")
    private val viewModel: LoginViewModel by viewModels()
    override fun getViewModel(): LoginViewModel = viewModel

    /**
     * The social type is read once, on first use, through socialTypeOf. A null value falls to the
     * else branch, so no request is made.
     */
    val socialType: String? by lazy { socialTypeOf(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoginBySocialBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.socialMessage?.text = languageWords.common.elements["please_wait"]
        when (socialType) {
            "google" -> {
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
                // silentSignIn returns an account without showing a picker, and only its success
                // is handled here. Each missing field is sent as an empty string rather than left
                // out of the map.
                GoogleSignIn.getClient(requireContext(), options).silentSignIn().addOnSuccessListener { account ->
                    viewModel.verifySocialAccount(
                        "google",
                        hashMapOf(
                            "token" to (account.idToken ?: ""),
                            "email" to (account.email ?: ""),
                            "first_name" to (account.givenName ?: ""),
                            "last_name" to (account.familyName ?: ""),
                        )
                    )
                }
            }
            // Apple and Facebook sign-in need their SDKs, which the store's schema does not offer here.
            else -> {}
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoginResult -> {
                // The login is stored before fetchUser because the profile request is made with
                // the session's token. In the other order, the profile would be asked for before
                // the token is kept.
                userSession.setLoginModel(action.loginModel)
                viewModel.fetchUser { userSession.saveUser(it) }
            }

            is EmptyLoginState -> finishLogin()

            else -> {}
        }
    }
}
