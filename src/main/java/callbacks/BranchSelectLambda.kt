package callbacks

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A lambda of a sheet shown by a screen, told apart by [kind]. Kind 15: the settings' options
 * sheet's about button closes the sheet.
 */
class BranchSelectLambda(private val kind: Int, private val sheet: DialogFragment, private val owner: Fragment) : (String) -> Unit {
    override fun invoke(action: String) {
        when (kind) {
            15 -> sheet.dismiss()
        }
    }
}
