/*
 * Drives the account tab for tests the way a user would, on top of one AppRun and the activity it
 * launched. Fragments are found through run.screens, labelled views are tapped by their text, and
 * each step waits with run.settle for its result. tab switches the bottom navigation,
 * settingsShowing and openProfile return a screen once it shows a given text, signInFromSettings
 * goes through SignInScreen with the code the server kept, and toast reads and closes the last
 * message dialog. Every method expects the activity to have reached the store's screens.
 */
package com.elmerio.features.store.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filters.AppComponentHolder
import com.elmerio.AppRun
import com.elmerio.features.authentication.SignInScreen
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.views.CustomToast

/** The account tab as a user reaches it: the tab, its settings list, the profile, and what they tap there. */
class AccountScreen(val run: AppRun, val activity: FragmentActivity) {

    /**
     * Looked up again on each access, so it always comes from the component the application holds
     * at that moment.
     */
    val session get() = (activity.applicationContext as AppComponentHolder).component.userSession()

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only the texts of shown TextViews count, in tree order.
     */
    fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Taps the shown text [text] under [root] (its lists scrolled down until it shows): the nearest view, from the text up, that takes taps. */
    fun tap(root: View, text: String) {
        fun shownText() = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
        // Up to five times, while the text is not shown, every RecyclerView under root is scrolled
        // down by half its height and the state settled; if the text is still missing, the !!
        // below fails.
        repeat(5) { if (shownText() == null) run.settle { views(root).filterIsInstance<RecyclerView>().onEach { it.scrollBy(0, it.height / 2) }.let { true } } }
        var view: View? = shownText()!!
        // Climbs parents until one has a click listener, so a tap on a label reaches its row; if
        // none has one, the !! fails.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Only resumed fragments with a view count, which skips fragments that are no longer on
     * screen.
     */
    inline fun <reified T : Fragment> shown(): T? = run.screens(activity).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /** The bottom tab [index] (4 is the account). */
    fun tab(index: Int) {
        run.settle { run.screens(activity).any { it is RalbeZaFragment && it.isResumed } }
        // single fails unless exactly one RalbeZaFragment is on screen.
        val navView = run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView
        navView.selectedItemId = navView.menu.getItem(index).itemId
    }

    fun tabTitles(): List<String> {
        val menu = run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView.menu
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    /** The account tab's settings list once it shows [text]. */
    fun settingsShowing(text: String): SettingsFragment {
        run.settle { shown<SettingsFragment>()?.let { text in texts(it.requireView()) } == true }
        return shown<SettingsFragment>()!!
    }

    /**
     * Signs a customer in through the settings' sign-in section on the login [tab] (0 mobile,
     * 1 e-mail) with [text], and the code the server sent to [sentTo]: Sara by her mobile unless told.
     */
    fun signInFromSettings(settings: SettingsFragment, tab: Int = 0, text: String = "0501234567", sentTo: String = "+966501234567") {
        // The label comes from the language words' header block, so it matches the language the
        // store sent.
        tap(settings.requireView(), settings.languageWords.blocks.header["login"]!!)
        val signIn = SignInScreen(run, activity)
        run.settle { signIn.sheet() != null }
        signIn.submit(tab, text)
        signIn.code()
        signIn.typeCode(run.server.verificationCode(sentTo)!!)
        // Sign-in is complete once the session is logged in and the sign-in sheet has closed.
        run.settle { session.isLoggedIn() && signIn.sheet() == null }
    }

    /** The profile, opened from the settings' user block, once its form shows the customer. */
    fun openProfile(settings: SettingsFragment, name: String): ProfileFragment {
        tap(settings.requireView(), name)
        // Waits until the first-name field has been filled with the customer's data.
        run.settle { shown<ProfileFragment>()?.binding?.firstName?.text?.isNotEmpty() == true }
        return shown<ProfileFragment>()!!
    }

    /** The message of the toast shown last, once one shows; the toast is then closed. */
    fun toast(): String? {
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }
        // The toast is the fragment tagged MessagesDialog, and its text is in its arguments under
        // message.
        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast?
        toast?.dismissNow()
        return toast?.arguments?.getString("message")
    }
}
