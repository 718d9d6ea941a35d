/*
 * Toggles the isSelected of a checked value when its id exists in the option's values, then
 * redraws the owner's list. onOptionChanged then gets the value and the matched entry's
 * isSelected, or false when no entry matches.
 */
package app.productoptions.ui

import com.elmerio.models.ProductOption

class CheckBoxSelectionChange(
    private val option: ProductOption,
    private val owner: CheckBoxSectionViewHolder,
) : (Any?, Any?) -> Unit {

    override operator fun invoke(newItem: Any?, oldItem: Any?) {
        val selectedValue = newItem as ProductOption.OptionValue
        val source = oldItem as ProductOption.OptionValue

        val target = option.values?.firstOrNull { item ->
            item.id == selectedValue.id
        }

        target?.let {
            selectedValue.isSelected = !selectedValue.isSelected
        }

        owner.adapter.notifyDataSetChanged()

        owner.onOptionChanged?.invoke(selectedValue, target?.isSelected ?: false)
    }
}
