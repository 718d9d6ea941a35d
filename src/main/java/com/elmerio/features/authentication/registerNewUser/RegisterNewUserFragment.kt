/*
 * Shows the registration form for a verified contact that has no account yet. Every label comes
 * from the store's language words, and only the contact field the verified login did not supply is
 * shown. The verified AuthModel arrives under "auth_model" and is read once. The register and back
 * buttons pass this fragment to submitRegistration and backToLogin, which read the form and call
 * back into it. View model events arrive in handleAction: the loading state drives the button, and
 * EmptyRegisterState opens the success sheet, whose confirmation finishes sign-in.
 */
package com.elmerio.features.authentication.registerNewUser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.actions.LoadingAction
import app.auth.AuthScreen
import app.auth.EmptyRegisterState
import app.auth.backToLogin
import app.auth.finishLogin
import app.auth.submitRegistration
import app.base.state.ArticlesResult
import app.databinding.RegisterNewUserBinding
import app.filters.setOnClick
import com.elmerio.R
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The registration form of a verified mobile or e-mail that no customer has yet: the names and
 * the other contact (ClickDispatcher kind 28); once registered, the sign-up success sheet shows.
 */
@AndroidEntryPoint
class RegisterNewUserFragment : Hilt_RegisterNewUserFragment<RegisterNewUserBinding, RegisterNewUserViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var settings: AppSetting

    internal val viewModelDelegate = viewModels<RegisterNewUserViewModel>()
    override fun getViewModel(): RegisterNewUserViewModel = viewModelDelegate.value

    private val verifiedModel: AuthModel by lazy {
        // requireArguments and the non-null assertion make a missing or wrong-typed argument throw
        // on first access. This screen must always be opened with an AuthModel under "auth_model".
        BundleCompat.getParcelable(requireArguments(), "auth_model", AuthModel::class.java)!!
    }

    /** The verified mobile or e-mail, with what the form adds to it. */
    fun authModel(): AuthModel = verifiedModel

    /** Goes back to [screen] of the sign-in flow. */
    fun showScreen(screen: AuthScreen, addToBackStack: Boolean) {
        when (screen) {
            // Pops back to the login screen while keeping it (inclusive is false), so everything
            // above it is removed, including this form.
            AuthScreen.LOGIN -> findNavController().popBackStack(R.id.loginFragment, false)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RegisterNewUserBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.run {
            val withMobile = authModel().authType == AuthModel.TabType.Mobile
            registerTitle.text = languageWords.common.titles["registration"]
            firstNameInput.hint = languageWords.pages.profile["first_name"]
            lastNameInput.hint = languageWords.pages.profile["last_name"]
            // After a mobile login the form asks for the e-mail, after an e-mail login the mobile.
            emailView.visibility = if (withMobile) View.VISIBLE else View.GONE
            phoneView.visibility = if (withMobile) View.GONE else View.VISIBLE
            errorView.text = languageWords.common.messages["required_fields"]
            registerButton.text = languageWords.common.titles["registration"]
            registerButton.setOnClick { submitRegistration(this@RegisterNewUserFragment) }
            backToLoginView.text = languageWords.blocks.header["login"]
            backToLoginView.setOnClick { backToLogin(this@RegisterNewUserFragment) }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.registerButton?.setLoading(action.isLoading, true)

            is EmptyRegisterState -> SignupSuccessBottomSheetFragment().apply {
                // this@RegisterNewUserFragment makes finishLogin run on the form fragment, not on
                // the sheet, once the sheet's button confirms.
                onConfirm = { this@RegisterNewUserFragment.finishLogin() }
            }.show(childFragmentManager, "SignupSuccessBottomSheetFragment")

            else -> {}
        }
    }
}
