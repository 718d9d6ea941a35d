package app.ui.callbacks2

import android.view.View
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment

/** Click listener for the buttons of [HowToEarnPointsSheetFragment]. */
class HowToEarnClickListener(
    private val fragment: HowToEarnPointsSheetFragment,
    /** 0 = close the sheet, any other value = pass the fragment's point to its callback. */
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.s()
            else -> {
                // This branch does not close the sheet. If the callback is null, the click has no
                // effect.
                fragment.onLocationSelected?.invoke(fragment.point)
            }
        }
    }
}
