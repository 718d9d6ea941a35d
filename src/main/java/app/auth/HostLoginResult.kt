/*
 * Handles a result bundle sent to the login host. It reads the parcelable under "action", keeps it
 * only if it is a SheetAction, and acts only on LoginActions.loggedIn. With returnOnLogin set, it
 * posts the login event and takes the user back through the host sheet or the navigation stack.
 * Otherwise it picks the next store screen from the intro state and the theme. All the state it
 * reads comes from the host fragment.
 */
package app.auth

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import com.elmerio.R
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.models.appArchitecture.AppData

/**
 * What the login host does with its children's actions (CallbackWrapper's FragmentResultListener,
 * moved here unchanged but for the names it calls): once the customer is signed in, it goes back
 * to where sign-in started, or on into the store.
 */
@Suppress("DEPRECATION")
fun onHostLoginResult(hostLoginFragment: HostLoginFragment, bundle: Bundle) {
        // From API 33 the parcelable is read through the typed helper, and on older releases
        // through the untyped getParcelable with the "action" key.
        // The host's children send it other actions too (their titles): only SheetActions count.
        val action = (if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelable(bundle, "action", Parcelable::class.java)
        else bundle.getParcelable<Parcelable>("action")) as? SheetAction
        if (action != null) {
            // Only the logged-in action is handled, and any other action is ignored.
            if (action == LoginActions.loggedIn) {
                // With returnOnLogin the user goes back to where login started, either by closing
                // the host sheet after its onLoggedIn callback or by popping the navigation stack,
                // and otherwise the app moves forward into the store.
                if (hostLoginFragment.returnOnLogin.value) {
                    // Posted first, so the event goes out before the sheet closes or the stack
                    // pops.
                    hostLoginFragment.postEvent(LoginEvent.loggedIn)
                    if (hostLoginFragment.isInSheet.value) {
                        val hostSheet = hostLoginFragment.hostSheet
                        // With no host sheet, nothing is closed and the user stays on the host.
                        if (hostSheet != null) {
                            val onLoggedIn = hostSheet.onLoggedIn
                            if (onLoggedIn != null) {
                                onLoggedIn.invoke()
                            }
                            hostSheet.close()
                        }
                    } else {
                        hostLoginFragment.findNavController().navigateUp()
                    }
                } else {
                    val introPlayed = hostLoginFragment.introShared.isIntroPlayed()
                    // For example, two intro images with introPlayed false go to
                    // action_to_storeIntro, while an empty or null list goes straight to the
                    // theme's store.
                    val introImages = hostLoginFragment.appData.introImages
                    // The intro is shown only when there are intro images and it has not been
                    // played yet, and a null image list counts as empty.
                    val destination = if (!(introImages ?: arrayListOf()).isEmpty() && !introPlayed) {
                        R.id.action_to_storeIntro
                    } else {
                        // The Menu theme opens the menu store, and every other theme opens the
                        // home store.
                        if (hostLoginFragment.appData.themeType == AppData.ThemeType.Menu) R.id.action_to_menuStore
                        else R.id.action_to_homeStore
                    }
                    // A destination has always been chosen by this point, so navigateTo runs once
                    // on this branch.
                    hostLoginFragment.navigateTo(destination)
                }
            }
        }
    }
