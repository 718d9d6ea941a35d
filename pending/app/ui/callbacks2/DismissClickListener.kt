package app.ui.callbacks2

import android.view.View
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment

/**
 * Click listener for the buttons of [ExchangePointsSheetFragment].
 *
 * Params:
 *  - [action]: 0 = invoke [ExchangePointsSheetFragment.dismissCallback] then close the sheet,
 *              any other value = close the sheet only.
 */
class DismissClickListener(
    private val fragment: ExchangePointsSheetFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The callback runs before the sheet closes, so it still sees the fragment as it
                // was. When no callback is set, the click only closes the sheet.
                fragment.dismissCallback?.invoke()
                fragment.s()
            }
            else -> fragment.s()
        }
    }
}
