/*
 * Checks the login form before asking for a verification code. A mode flag picks which readiness
 * flag must be set and which contact view's data is sent. When the terms checkbox is visible it
 * must be checked. A failure shows either the incomplete-fields hint or an accept-terms error sent
 * to the activity, and a pass hands the data to the view model's doLogin.
 */
package app.auth

import android.view.View
import app.databinding.LoginBinding
import app.errors.ErrorEvent
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.login.LoginFragment

/**
 * The login button (ClickDispatcher kind 19, moved here unchanged but for the names it calls):
 * sends the code to the mobile or e-mail of the chosen tab once the app's own check passes.
 */
fun submitLogin(callback: LoginFragment, value: LoginBinding) {
                // The hint is shown and no request is made when the flag matching the current mode
                // is false: isRequesting when isEnabledByDefault is false, isProcessing when it is
                // true.
                if ((callback.isRequesting.not() && callback.isEnabledByDefault.not()) || (callback.isProcessing.not() && callback.isEnabledByDefault)) { // fields incomplete: show the hint
                    // For example, isEnabledByDefault true with isProcessing false shows the hint
                    // whatever isRequesting holds.
                    callback.binding?.incompleteFieldsHint?.visibility = View.VISIBLE
                } else {
                    // Hidden on every check that passes, so a hint from an earlier failed tap
                    // disappears.
                    callback.binding?.incompleteFieldsHint?.visibility = View.GONE
                    // Terms count as accepted when the checkbox is hidden, or when it is visible
                    // and checked. A checkbox in any other visibility state, such as INVISIBLE,
                    // blocks login.
                    if ((value.termsCheckBox.visibility == View.VISIBLE && value.termsCheckBox.isChecked) || value.termsCheckBox.visibility == View.GONE) {
                        val viewModel = callback.viewModel
                        // isEnabledByDefault decides which auth view's data is sent.
                        val model = if (callback.isEnabledByDefault)
                            value.phoneNumberView.data
                        else value.emailView.data
                        // The chosen view's data goes to doLogin as it is.
                        viewModel.doLogin(model)
                    } else
                        callback.sendActionToActivity(ErrorEvent(ApplicationError(callback.getString(R.string.accept_terms))))
                }
}
