/*
 * Supplies one value from a fragment on demand, chosen by the branch number given at construction.
 */
package app.productscategory.events

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentOwnerLambda(val fragment: Fragment, val branch: Int) :
    Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (branch) {
            // requireActivity throws IllegalStateException while the fragment is detached, so only
            // the fallback, which returns the fragment itself, works at any time.
            0, 20 -> fragment.requireActivity().defaultViewModelProviderFactory
            18 -> fragment.requireActivity().viewModelStore
            19 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
