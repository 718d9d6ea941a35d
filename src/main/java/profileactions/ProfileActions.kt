/*
 * Holds the profile screen's result types and its two listeners. ProfileClickListener maps a kind
 * number to one action on the fragment and opens sheets in its child fragment manager.
 * ProfileResultListener takes the image picker's result, the pull to refresh and a fragment
 * result; the last two make the same forced loadProfile call through the view model.
 */
package profileactions

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.state.ArticlesResult
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.profile.subControllers.SelectGenderSheetFragment
import com.elmerio.models.User
import kotlinx.parcelize.Parcelize

/** The customer's profile, loaded (auth/user) for the profile form. */
@Parcelize
data class UserLoadedAction(val user: User) : ArticlesResult()

/** The customer's profile as the store kept it after an update (profile/update). */
@Parcelize
data class ProfileUpdateAction(val user: User) : ArticlesResult()

/** The customer's account was deleted (customers/delete_account), and the app signed out. */
@Parcelize
object AccountDeletedAction : ArticlesResult()

/** A contact update (UpdateUserInfoFragment) is done: its host closes and the profile reloads. */
@Parcelize
object EmptyHashCodeItem : ArticlesResult()

/**
 * The profile screen's taps, by [kind]: 0 back, 1 the delete-account box (its sheet, whose delete
 * button deletes the account), 2 save, 3 the gender title (the gender sheet).
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A kind outside 0 to 3 does nothing.
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> DeleteAccountSheetFragment().apply {
                // The deletion is handed to the sheet as its onDismissCallback; this listener
                // never deletes directly.
                onDismissCallback = { fragment.getViewModel().deleteAccount() }
            }.show(fragment.childFragmentManager, "DeleteAccountSheetFragment")
            2 -> fragment.saveProfile()
            3 -> SelectGenderSheetFragment().apply {
                // Preselects the fragment's current gender, and the picked one goes back to the
                // fragment.
                gender = fragment.selectedGender()
                onGenderSelected = { fragment.onGenderSelected(it) }
            }.show(fragment.childFragmentManager, "SelectGenderSheetFragment")
        }
    }
}

/**
 * The profile screen's results: the picked picture (shown, and kept to be sent with the next
 * save), a pull to refresh, and a contact update elsewhere ("user_info_updated") reload the
 * profile from the store.
 */
class ProfileResultListener(private val fragment: ProfileFragment) :
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        // A result with no returned URI is dropped before the result code is checked; either case
        // leaves the avatar as it was.
        val picked = result.data?.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        fragment.avatarPath = picked.toString()
        // Shows the picked image from its URI at once; if the binding is null, only the path is
        // kept.
        fragment.binding?.ivUserImage?.setImageURI(picked)
    }

    override fun onRefresh() = fragment.getViewModel().loadProfile(true)

    /**
     * The request key and the bundle are not read; any result reloads the profile.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.getViewModel().loadProfile(true)
}
