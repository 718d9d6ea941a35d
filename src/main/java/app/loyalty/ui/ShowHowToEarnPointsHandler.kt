/*
 * Opens the how-to-earn sheet for a point, passing the point as the point_item argument.
 */
package app.loyalty.ui

import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.LoyaltyProgram

class ShowHowToEarnPointsHandler(
    private val fragment: LoyaltyProgramFragment
) : (LoyaltyProgram.Point) -> Unit {

    override fun invoke(point: LoyaltyProgram.Point) {
        HowToEarnPointsSheetFragment().apply {
            arguments = bundleOf("point_item" to point)
            // The callback captures this sheet, so selecting a location forwards the point to the
            // adapter and closes this same sheet.
            onLocationSelected = HowToEarnPointSelectedHandler(
                fragment = fragment,
                point = point,
                sheetFragment = this
            )
        }.show(fragment.childFragmentManager, "HowToEarnPointsSheetFragment")
    }
}
