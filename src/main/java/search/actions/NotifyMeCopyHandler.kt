/*
 * Narrows the product id from any Number to Long and, with the availability-notify data, asks the
 * fragment's parent to open the notify-me sheet.
 */
package search.actions

import app.actions.OpenNotifyMeSheetAction
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.Product

class NotifyMeCopyHandler(private val fragment: SearchFragment) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        val productId = (first as Number).toLong()
        val notify = second as Product.AvailabilityNotify
        fragment.sendActionToParent(OpenNotifyMeSheetAction(productId, notify), false)
    }
}
