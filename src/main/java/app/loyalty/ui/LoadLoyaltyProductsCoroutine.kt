/*
 * Suspends while priceCalculator fetches prize products, then delivers them with the excluded flag
 * to handleDelegate as one event.
 */
package app.loyalty.ui

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel

suspend fun LoyaltyProgramViewModel.loadLoyaltyProducts(
    products: ArrayList<*>,
    excluded: Boolean
) {
    handleDelegate(
        LoyaltyPrizeProductsSuccess(
            priceCalculator.fetchPrizeProducts(products),
            excluded = excluded
        )
    )
}
