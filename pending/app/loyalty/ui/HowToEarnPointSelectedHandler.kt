package app.loyalty.ui

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.LoyaltyProgram

class HowToEarnPointSelectedHandler(
    private val fragment: LoyaltyProgramFragment,
    private val point: LoyaltyProgram.Point,
    private val sheetFragment: HowToEarnPointsSheetFragment
) : (LoyaltyProgram.Point) -> Unit {

    override fun invoke(selected: LoyaltyProgram.Point) {
        // The point captured when the sheet opened is forwarded, not the one passed in, and the
        // sheet is then closed.
        fragment.loyaltyAdapter.onPointSelected?.invoke(point)
        sheetFragment.dismiss()
    }
}
