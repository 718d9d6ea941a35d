package app.loyalty.ui

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.google.android.gms.maps.model.LatLng

class HowToEarnPointSelectedHandler(
    private val fragment: LoyaltyProgramFragment,
    private val point: LoyaltyProgram.Point,
    private val sheetFragment: HowToEarnPointsSheetFragment
) : (LatLng) -> Unit {

    override fun invoke(selected: LatLng) {
        // The point captured when the sheet opened is forwarded, not the branch's location passed
        // in, and the sheet is then closed.
        fragment.loyaltyAdapter.onPointSelected?.invoke(point)
        sheetFragment.dismiss()
    }
}
