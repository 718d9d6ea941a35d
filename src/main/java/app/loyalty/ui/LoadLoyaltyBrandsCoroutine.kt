/*
 * Fetches prize brands for the given list through priceCalculator, then hands them with the
 * excluded flag to handleDelegate.
 */
package app.loyalty.ui

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel

suspend fun LoyaltyProgramViewModel.loadLoyaltyBrands(
    brands: ArrayList<*>,
    excluded: Boolean
) {
    handleDelegate(
        LoyaltyPrizeBrandsSuccess(
            priceCalculator.fetchPrizeBrands(brands),
            excluded
        )
    )
}
