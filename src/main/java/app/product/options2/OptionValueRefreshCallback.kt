/*
 * Handles a value change by finding the first option whose values contain the new value. It passes
 * that index and both option lists to ProductOptionsHelper.selectValue, then calls
 * notifyPriceChange.
 */
package app.product.options2

import app.filters.ProductOptionsHelper
import com.elmerio.models.ProductOption

class OptionValueRefreshCallback(
    val adapter: ProductOptionsAdapter,
) : Function2<ProductOption.OptionValue, ProductOption.OptionValue, Unit> {
    override operator fun invoke(
        newOption: ProductOption.OptionValue,
        oldOption: ProductOption.OptionValue,
    ) {
        // The match uses the value's equals. If no option contains the value, the index is -1 and
        // is passed on unchanged.
        val optionId = adapter.options.indexOfFirst { option ->
            option.values?.contains(newOption) == true
        }

        ProductOptionsHelper.selectValue(adapter, newOption, optionId, adapter.options, adapter.serverOptions)
        adapter.notifyPriceChange()
    }

}
