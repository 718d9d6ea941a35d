/*
 * Holds the sign-in screens' button and result handlers as top-level functions that take their
 * fragment or view model. The code screen sends the typed code for verification, and a new user
 * then fills in the registration form. The registration's answer is stored and announced with
 * EmptyRegisterState, and the success sheet confirms it. finishLogin then hands the sign-in to the
 * login host or to the whole app, and small readers take the social provider and the update flag
 * from the fragment's arguments.
 */
package app.auth

import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.PinVerificationBinding
import app.databinding.RegisterNewUserBinding
import app.filters.hideKeyboard
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel

// The sign-in screens' branches of the dispatch classes, each moved here unchanged
// but for the names it calls: ClickDispatcher (app.ui.click) 26, ClickDispatcher (app.listeners)
// 28, ClickDispatcher (app.listeners2) 0, SwitchLambda 22 and 28, LambdaDispatch 4 and
// ViewCallbackLambda 6.

/** The code screen's button: checks the typed code. */
fun submitCode(value: VerificationFragment, callback: PinVerificationBinding) {
                // The keyboard is hidden before the code is copied and verification starts.
                callback.pinView.hideKeyboard()

                // setting code
                value.verificationRequest.code = callback.pinView.text.toString()
                // The request object is changed in place, so the fragment's verificationRequest
                // keeps the typed code after this call.
                value.viewModel.verifyCode(value.verificationRequest, value.isRegisterFlow)
}

/** The registration form's button: registers the verified mobile or e-mail with the names typed. */
fun submitRegistration(fragment: RegisterNewUserFragment) {
                    // The login type decides which contact field the form asks for and later
                    // copies into the auth model.
                    val loggedInWithMobile = fragment.authModel().authType == AuthModel.TabType.Mobile
                    // The cast allows a null binding, so nothing happens when the fragment's view
                    // is gone.
                    val binding = fragment.binding as RegisterNewUserBinding?
                    if (binding != null) {
                        val firstName = binding.firstNameInput.text.toString()
                        val lastName = binding.lastNameInput.text.toString()
                        // Mobile users are checked on this field: an invalid e-mail still passes
                        // when emailRequired is anything but true, including when the auth
                        // settings are null.
                        val emailInput = binding.emailView
                        val phoneInput = binding.phoneView
                        // Users who signed in by mobile give an e-mail, the others give a phone number
                        val isContactValid: Boolean = if (loggedInWithMobile) (emailInput.isValid() || fragment.settings.auth?.emailRequired != true) else phoneInput.isValid()
                        // Both names must be non-empty; whitespace alone counts as filled in.
                        if (isContactValid && firstName.isNotEmpty() && lastName.isNotEmpty()) {
                            if (loggedInWithMobile) {
                                // Only the field matching the login type is written, so the auth
                                // model keeps whatever the other fields already held.
                                fragment.authModel().email = emailInput.data.email
                            } else {
                                fragment.authModel().mobile = phoneInput.data.mobile
                                fragment.authModel().countryCode = phoneInput.data.countryCode
                                // Both country fields are copied, and buildAuthParams later sends
                                // countryKey when it is set, otherwise countryCode.
                                fragment.authModel().countryKey = phoneInput.data.countryKey
                            }
                            // The cast throws ClassCastException if the delegate holds any other
                            // view model type.
                            val viewModel = fragment.viewModelDelegate.value as RegisterNewUserViewModel
                            val authModel = fragment.authModel()
                            viewModel.register(authModel, firstName, lastName)
                        } else {
                            // Binding is read again because the fragment's view may be gone; a
                            // null binding means the error is not shown.
                            val currentBinding = fragment.binding as RegisterNewUserBinding?
                            currentBinding?.errorView?.visibility = View.VISIBLE
                        }
                    }
}

/** The registration's answer (the new customer's login): kept, then the screen is told. */
fun onRegistered(this_: RegisterNewUserViewModel, p0: LoginModel) {
    // The login is stored before the event is sent, so a screen reacting to EmptyRegisterState can
    // already read it.
    this_.loginResult.value = p0
    this_.sendEvent(EmptyRegisterState)
}

/** The sign-up success sheet's button. */
fun confirmSignup(fragment: SignupSuccessBottomSheetFragment) {
                // The callback runs before dismiss(), so it fires while the sheet is still attached.
                fragment.onConfirm?.invoke()
                fragment.dismiss()
}

/** The provider LoginBySocialFragment signs in with. */
fun socialTypeOf(target: LoginBySocialFragment): String? {
                val arguments7 = target.arguments
                // Null when there are no arguments or no "social_type" entry.
                return arguments7?.getString("social_type")
}

/** The registration screen's way back to the login screen. */
fun backToLogin(target: RegisterNewUserFragment) {
                val screen = AuthScreen.LOGIN
                target.showScreen(screen, false)
}

/** Whether the code screen confirms a changed mobile or e-mail rather than a sign-in. */
fun isUpdateOf(owner: VerificationFragment): Boolean = owner.arguments?.getBoolean("is_update") ?: false

/**
 * Sign-in is done: a login screen inside the login host tells the host, which decides where to
 * go (onHostLoginResult); one opened from a store tab tells the app and leaves the flow.
 */
fun BaseFragment<*, *>.finishLogin() {
    // Only the grandparent is checked: a host one level up or three levels up takes the else
    // branch.
    if (parentFragment?.parentFragment is HostLoginFragment) sendActionToParent(LoginActions.loggedIn, false)
    else {
        LoginEvent.loggedIn.post(activity)
        // With inclusive true, loginFragment itself is removed too. If it is not on the back
        // stack, nothing is popped.
        findNavController().popBackStack(R.id.loginFragment, true)
    }
}
