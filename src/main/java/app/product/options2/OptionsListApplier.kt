package app.product.options2

import app.filters.OptionSelectionHelper
import app.productoptions.ui.CheckBoxOptionValue

/**
 * Applies each option value of the list to the selection state, then refreshes the price.
 */
class OptionsListApplier(
    private val viewModel: OptionsSelectionState
) : (ArrayList<CheckBoxOptionValue>) -> Unit {
    /**
     * Values are matched by id; when no option owns the value, optionIndex is -1 and is passed on
     * as is.
     */
    override fun invoke(optionsList: ArrayList<CheckBoxOptionValue>) {
        for (item in optionsList) {
            // Index of the option that owns a value with the same id, or -1
            val optionIndex = viewModel.options.indexOfFirst { option ->
                option.values?.any { it.id == item.optionValue.id } == true
            }
            OptionSelectionHelper.applySelection(
                viewModel, optionIndex, item.isChecked == true,
                item.optionValue, viewModel.options, viewModel.serverOptions
            )
        }
        // The price is refreshed once after the whole list is applied, not once per item.
        viewModel.notifyPriceChange()
    }
}
