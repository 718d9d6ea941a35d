/*
 * Handles the "action" result sent back from the host profile editor. The parcelable is read from
 * the bundle in the way that suits the API level and cast to ArticlesResult. Only the
 * EmptyHashCodeItem case goes further: it navigates up and posts "user_info_updated" on the
 * activity's fragment manager.
 */
package app.profile

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import app.base.state.ArticlesResult
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import profileactions.EmptyHashCodeItem

/**
 * The contact update host's "action" result (MultiCallback kind 2): a finished update
 * (EmptyHashCodeItem) closes the host and tells the profile ("user_info_updated").
 */
internal fun onHostEditProfileResult(fragment: HostEditProfileFragment, bundle: Bundle) {
    // From API 33 the typed reader is used since the untyped getParcelable is
    // deprecated there; older versions use the "action" key directly.
    val action = (if (Build.VERSION.SDK_INT >= 33) {
        BundleCompat.getParcelable(bundle, "action", Parcelable::class.java)
    } else {
        // A bundle with no "action" value yields null, and the handler then does nothing.
        bundle.getParcelable<Parcelable>("action")
    }) as ArticlesResult?
    if (action != null) {
        // Only this action closes the editor and notifies listeners through the
        // activity fragment manager that user info changed.
        if (action == EmptyHashCodeItem) {
            // Navigation happens first and the notice is posted after it.
            fragment.findNavController().navigateUp()
            // A null activity skips the notice; the result bundle is empty, so listeners receive
            // only the signal.
            fragment.activity?.supportFragmentManager?.setFragmentResult("user_info_updated", Bundle(0))
        }
    }
}
