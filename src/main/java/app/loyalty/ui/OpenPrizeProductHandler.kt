/*
 * Opens product details for a tapped prize with a Product built only from its productID, where a
 * missing id becomes 0.
 */
package app.loyalty.ui

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product

class OpenPrizeProductHandler(
    private val fragment: LoyaltyProgramFragment
) : (LoyaltyProgram.PrizeItem) -> Unit {

    override fun invoke(item: LoyaltyProgram.PrizeItem) {
        fragment.openProductDetailsDefault(
            Product(item.productID ?: 0L)
        )
    }
}
