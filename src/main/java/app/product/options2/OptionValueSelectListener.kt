/*
 * Handles a single option value toggle by finding the option that owns the value, applying the
 * selection through OptionSelectionHelper and then notifying a price change.
 */
package app.product.options2

import app.filters.OptionSelectionHelper
import com.elmerio.models.ProductOption

/**
 * Forwarded option value selection.
 */
class OptionValueSelectListener(
    private val viewModel: OptionsSelectionState
) : (ProductOption.OptionValue, Boolean) -> Unit {
    override fun invoke(theOptionValue: ProductOption.OptionValue, booleanValue: Boolean) {
        // The index is -1 when no option contains the value, and it is passed on unchanged.
        val optionIndex = viewModel.options.indexOfFirst { option ->
            option.values?.contains(theOptionValue) == true
        }
        OptionSelectionHelper.applySelection(
            viewModel, optionIndex, booleanValue, theOptionValue,
            viewModel.options, viewModel.serverOptions,
        )
        viewModel.notifyPriceChange()
    }
}
