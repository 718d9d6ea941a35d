/*
 * Selects the clicked value of a filter option. Every value is cleared, the entry with the clicked
 * id is marked, the list redraws, and both values go to onSelectionChanged.
 */
package app.productoptions.ui

import com.elmerio.models.ProductOption

class SingleSelectOptionChange(
    private val option: ProductOption,
    private val owner: OfferTypeFilter,
) : (Any?, Any?) -> Unit {

    override operator fun invoke(newItem: Any?, oldItem: Any?) {
        val selectedValue = newItem as ProductOption.OptionValue
        val source = oldItem as ProductOption.OptionValue

        val selectedOption = option.values?.find {
            it.id == selectedValue.id
        }

        option.values?.forEach {
            it.isSelected = false
        }

        selectedOption?.isSelected = true

        owner.adapter.notifyDataSetChanged()

        owner.onSelectionChanged?.invoke(selectedValue, source)
    }
}
