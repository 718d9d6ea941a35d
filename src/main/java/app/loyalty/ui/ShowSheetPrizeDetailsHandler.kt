/*
 * From the sheet fragment, opens the image view screen through the same action id, with the prize
 * item and its name, or an empty string if null, as the title.
 */
package app.loyalty.ui

import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.models.LoyaltyProgram

class ShowSheetPrizeDetailsHandler(
    private val fragment: LoyaltyProgramSheetFragment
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
