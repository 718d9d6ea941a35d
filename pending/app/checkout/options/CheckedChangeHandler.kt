/*
 * Reacts to a compound button's checked state in one of two ways, chosen by kind at construction:
 * passing the event on to a Chip, or showing and resetting the delivery-date part of a gifting
 * summary.
 */
package app.checkout.options

import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.databinding.GiftingBinding
import app.filters.animateHeight
import filters.animateHeight2
import com.google.android.material.chip.Chip

// kind 0 forwards to the chip's own listener; any other kind toggles the delivery date inputs
class CheckedChangeHandler(
    private val target: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // target must be a Chip whenever kind is 0, or the cast throws; the ?. skips the call
            // when l is null.
            0 -> (target as Chip).l?.onCheckedChanged(buttonView, isChecked)
            else -> {
                val b = target as GiftingBinding
                if (isChecked) {
                    b.includedSummary.tvDeliveryDate.isVisible = true; animateHeight(0, b.includedSummary.dateContainer, true)
                } else {
                    b.includedSummary.tvDeliveryDate.isVisible = false
                    // Unchecking clears both stored dates and both input texts, so no hidden date
                    // range is kept.
                    b.includedSummary.dateTimeInput.apply { startDate = ""; endDate = ""; dateInputViews.apply { startInput.setText(""); endInput.setText("") } }
                    animateHeight2(3, b.includedSummary.dateContainer, false)
                }
            }
        }
    }
}
