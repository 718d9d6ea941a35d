/*
 * Broadcasts a finished sign-in through the activity's fragment manager, so that screens listening
 * for either key react.
 */
package app.auth

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

/** What the sign-in flow tells the rest of the app. */
enum class LoginEvent {
    loggedIn;

    /**
     * Tells the activity's screens: the store shell ties its cart to the customer
     * ("login_actions"), and the screens that show the customer's data reload it
     * ("user_login_successful").
     */
    fun post(activity: FragmentActivity?) {
        // Without an activity nothing is sent.
        val fragmentManager = activity?.supportFragmentManager ?: return
        // The bundles are empty because the request key alone is the signal, and both keys are set
        // on every call.
        fragmentManager.setFragmentResult("login_actions", bundleOf())
        fragmentManager.setFragmentResult("user_login_successful", bundleOf())
    }
}
