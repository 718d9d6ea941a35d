/*
 * Serves as a no-argument callback on a PageInfoFragment, where kind 0 reads the page_id argument
 * and any other kind dismisses the fragment.
 */
package app.base.parcel

import com.elmerio.features.store.pageInfo.PageInfoFragment
import actions.DismissAction
import kotlin.jvm.internal.Lambda

class PageIdProvider(val fragment: PageInfoFragment, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {

        when (kind) {
            // Returns an empty string when arguments are null or hold no page_id.
            0 -> return fragment.arguments?.getString("page_id") ?: ""
            else -> {
                fragment.handleAction(DismissAction)
                return Unit
            }
        }
    }
}
