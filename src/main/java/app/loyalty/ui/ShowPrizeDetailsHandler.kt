/*
 * Navigates to the image view screen for a prize, passing the whole item plus its name as the
 * title, or an empty title when the name is null.
 */
package app.loyalty.ui

import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram

class ShowPrizeDetailsHandler(
    private val fragment: LoyaltyProgramFragment
) : (LoyaltyProgram.PrizeItem) -> Unit {

    override fun invoke(item: LoyaltyProgram.PrizeItem) {
        fragment.navigateTo(
            R.id.action_loyaltyProgramFragment_to_imageViewFragment,
            bundleOf(
                "arg_title" to (item.name ?: ""),
                "prize_item" to item
            )
        )
    }
}
