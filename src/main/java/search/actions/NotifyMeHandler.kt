/*
 * Takes a product id as any Number, narrowed to Long, and its availability-notify data, and sends
 * an OpenNotifyMeSheetAction to the fragment's parent.
 */
package search.actions

import app.actions.OpenNotifyMeSheetAction
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.Product

class NotifyMeHandler(private val fragment: SearchFragment) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        val productId = (first as Number).toLong()
        val notify = second as Product.AvailabilityNotify
        fragment.sendActionToParent(OpenNotifyMeSheetAction(productId, notify), false)
    }
}
