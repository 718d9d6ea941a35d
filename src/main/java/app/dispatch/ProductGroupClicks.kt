/*
 * Opens a tapped group product and closes the group sheet.
 */
package app.dispatch

import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.models.Product

/*
 * A product of the product group sheet tapped (DispatchLambda kind 22, moved here from
 * pending/app/dispatch/DispatchLambda.kt, which calls it for that kind): its page opens and the
 * sheet closes.
 */

internal fun openGroupProduct(fragment: ProductGroupSheetFragment, product: Product) {
    // The product sheet opens with this sheet as its host first, and only then is the group sheet
    // dismissed.
    with(fragment) { BaseBottomSheetFragment.openProductSheet(this, product, null); dismiss() }
}
