/*
 * Checks the code sent to a contact and routes the result. The contact arrives under "auth_model";
 * the submit button passes this fragment and its binding to submitCode, and the resend text asks
 * the view model for a new code. For a new customer, the view model's LoginResult opens
 * registration with the same contact. Otherwise the login is stored and the profile loaded, and
 * the EmptyLoginState that follows finishes sign-in.
 */
package com.elmerio.features.authentication.verification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.actions.LoadingAction
import app.auth.EmptyLoginState
import app.auth.LoginResult
import app.auth.finishLogin
import app.auth.isUpdateOf
import app.auth.submitCode
import app.base.state.ArticlesResult
import app.databinding.PinVerificationBinding
import app.databinding.PinVerificationBindingImpl
import app.filters.setOnClick
import app.storage.UserSession
import com.elmerio.R
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The code screen: the code sent to [verificationRequest]'s mobile or e-mail is typed and checked
 * (ClickDispatcher kind 26); a customer's login keeps its token and the profile from auth/user, a
 * contact no customer has goes on to the registration form.
 */
@AndroidEntryPoint
class VerificationFragment : Hilt_VerificationFragment<PinVerificationBinding, VerificationViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userSession: UserSession

    @get:JvmName("viewModelDelegate")
    val viewModel: VerificationViewModel by viewModels()
    override fun getViewModel(): VerificationViewModel = viewModel

    /** The mobile or e-mail the code went to; the typed code is set on it. */
    val verificationRequest: AuthModel by lazy {
        // The assertion throws on first use when the argument is missing, so navigation to this
        // screen must always pass an AuthModel.
        BundleCompat.getParcelable(requireArguments(), "auth_model", AuthModel::class.java)!!
    }

    /** Confirms a changed mobile or e-mail ("is_update") rather than a sign-in. */
    val isRegisterFlow: Boolean by lazy { isUpdateOf(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PinVerificationBinding =
        PinVerificationBindingImpl.inflate(inflater, container, false).apply { words = languageWords }

    override fun onViewReady() {
        binding?.let { pinBinding ->
            pinBinding.subtitleText.text = verificationRequest.fullPhone ?: verificationRequest.email
            pinBinding.submitButton.setOnClick { submitCode(this, pinBinding) }
            pinBinding.resendText.text = languageWords.mobileApp.strings["retry"]
            pinBinding.resendText.setOnClick { viewModel.resendCode(verificationRequest) }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.submitButton?.setLoading(action.isLoading, true)

            is LoginResult -> if (action.loginModel.isNewUser == true) {
                navigateTo(R.id.actionToRegister, bundleOf("auth_model" to verificationRequest))
            } else {
                // The token is kept first: auth/user is asked with it.
                userSession.setLoginModel(action.loginModel)
                viewModel.fetchUser { userSession.saveUser(it) }
            }

            is EmptyLoginState -> finishLogin()

            else -> {}
        }
    }
}
