/*
 * Turns a two-argument callback into an OpenNotifyMeSheetAction for the fragment's parent, with
 * isLargeScreen() alongside.
 */
package app.productscategory.events

import app.actions.OpenNotifyMeSheetAction
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product

internal class AvailabilityNotifyLambda(
    @JvmField val fragment: ProductsCategoryFragment,
) : (Any?, Any?) -> Any {
    public override fun invoke(p1: Any?, p2: Any?): Any {
        // Any Number works for p1 and is widened to Long; a null or wrong-typed argument fails its
        // cast.
        fragment.sendActionToParent(OpenNotifyMeSheetAction((p1 as Number).toLong(), p2 as Product.AvailabilityNotify), fragment.isLargeScreen())
        return Unit
    }
}
