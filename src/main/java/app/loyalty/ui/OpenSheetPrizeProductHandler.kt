/*
 * From the sheet fragment, opens product details for a prize item using a Product built from
 * productID alone, with null mapped to 0.
 */
package app.loyalty.ui

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product

class OpenSheetPrizeProductHandler(
    private val fragment: LoyaltyProgramSheetFragment
) : (LoyaltyProgram.PrizeItem) -> Unit {

    override fun invoke(item: LoyaltyProgram.PrizeItem) {
        fragment.openProductDetailsDefault(
            Product(item.productID ?: 0L)
        )
    }
}
