/*
 * What a call does depends only on kind, target and argument. The value passed to invoke does not
 * change the result.
 */
package callbacks

import adapters.MultiTypeListAdapter
import androidx.fragment.app.DialogFragment

/**
 * A callback told apart by [kind]. Kind 8: a text row of MultiTypeListAdapter (a search history
 * entry) tapped, its text ([argument]) goes to the adapter ([target]); kind 15: the settings'
 * options sheet ([target]) closes after its about button.
 */
class BranchSelectLambda(private val kind: Int, private val target: Any, private val argument: Any?) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (kind) {
            // For kind 8, argument must be non-null and target must be a MultiTypeListAdapter, or
            // the !! or the cast throws. Kinds other than 8 and 15 do nothing.
            8 -> (target as MultiTypeListAdapter).onItemClick?.invoke(argument!!)
            15 -> (target as DialogFragment).dismiss()
        }
    }
}
