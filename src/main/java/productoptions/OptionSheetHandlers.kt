/*
 * Two callbacks tied to one values sheet. The row handler toggles values in the sheet's adapter,
 * and the footer listener reads that same adapter's state when tapped. What the footer does
 * therefore depends on the adapter's isMultiple, chosen and isRequired at the moment of the tap.
 */
package productoptions

import android.view.View
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

/*
 * The handlers of an option's values sheet (SelectOptionBottomSheetFragment): a value's row
 * (ProductCellSwitchMaps) and the footer's add and cancel buttons (OptionClickListener).
 */

/** A value's row tapped in the sheet: its choice changes there (OptionAdapter.toggle). */
class ProductCellSwitchMaps(private val fragment: SelectOptionBottomSheetFragment) : (ProductOption.OptionValue) -> Unit {
    /**
     * The tapped value is toggled in the sheet's own adapter; nothing is sent out until the footer
     * is tapped.
     */
    override fun invoke(value: ProductOption.OptionValue) = fragment.adapter.toggle(value)
}

/**
 * The sheet's footer: [kind] 0 (add) hands the choices on, all of them with their states when
 * several may be chosen (onItemChanged), else the value chosen and the one chosen before
 * (onOptionSelected), and closes the sheet; a required single choice needs a value. Kind 1
 * (cancel) closes it.
 */
class OptionClickListener(private val fragment: SelectOptionBottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = fragment.adapter
        // Any kind other than 0 closes the sheet, not only 1.
        if (kind != 0) {
            fragment.dismiss()
            return
        }
        if (adapter.isMultiple) {
            // Passes a copy of the adapter's items, so later toggles do not change the list the
            // receiver holds.
            fragment.onItemChanged?.invoke(ArrayList(adapter.items))
            return
        }
        val chosen = adapter.chosen.firstOrNull()
        when {
            // The second argument is the value the option already marked as selected, or a blank
            // OptionValue when none is.
            chosen != null -> fragment.onOptionSelected?.invoke(chosen, fragment.option.values?.firstOrNull { it.isSelected } ?: ProductOption.OptionValue())
            // A required single choice with nothing chosen matches neither branch, so the tap does
            // nothing.
            !adapter.isRequired -> fragment.onSelectionDone()
        }
    }
}

/** The sheet's option helper (SelectOptionBottomSheetFragment.optionHelper, which nothing sets). */
class OptionHelper
