/*
 * Wraps an AppRun and an activity so that the sign-in tests can find and drive the login sheet's
 * fragments. Each accessor first polls with run.settle until its fragment or view is ready, then
 * reads it with !!. Fragments are found by type among the run's screens, counting only those that
 * have a view, and the sheet and toast are found by their fragment tags.
 */
package com.elmerio.features.authentication

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elmerio.AppRun
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.views.CustomToast

/** What the sign-in tests look at and tap: the login sheet's screens and the messages shown. */
class SignInScreen(val run: AppRun, val activity: FragmentActivity) {

    /**
     * Looked up by tag, so it is null both before the sheet opens and after it is dismissed.
     */
    fun sheet() = activity.supportFragmentManager.findFragmentByTag("HostLoginSheetFragment") as HostLoginSheetFragment?

    inline fun <reified T> screen(): T? = run.screens(activity).filterIsInstance<T>().firstOrNull { (it as androidx.fragment.app.Fragment).view != null }

    fun login(): LoginFragment {
        // Waits until the tab layout has tabs, because submit selects a tab by its index.
        run.settle { screen<LoginFragment>()?.binding?.tabLayout?.tabCount ?: 0 > 0 }
        return screen<LoginFragment>()!!
    }

    /** Picks the tab (0 mobile, 1 e-mail), types [text] and taps the login button. */
    fun submit(tab: Int, text: String) {
        val binding = login().binding!!
        binding.tabLayout.getTabAt(tab)!!.select()
        // Tab 0 sets the text as the phone number; any other index fills the e-mail input.
        if (tab == 0) binding.phoneNumberView.phoneNum = text else binding.emailView.input.setText(text)
        binding.loginButton.performClick()
    }

    fun code(): VerificationFragment {
        run.settle { screen<VerificationFragment>() != null }
        return screen<VerificationFragment>()!!
    }

    fun typeCode(code: String) {
        val binding = code().binding!!
        binding.pinView.setText(code)
        binding.submitButton.performClick()
    }

    /** The message of the toast shown last, once one shows. */
    fun toast(): String? {
        // The toast is a dialog fragment tagged "MessagesDialog", and its message is read from its
        // arguments rather than from its view.
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }
        return (activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast?)?.arguments?.getString("message")
    }

    /**
     * Walks depth first: the view itself comes first, then each child's subtree in order; a view
     * that is not a group yields only itself.
     */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
