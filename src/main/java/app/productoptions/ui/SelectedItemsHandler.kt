/*
 * Applies the checked states returned from the sheet to the holder's options by id and passes the
 * list to onSelectionChanged. It then rebuilds the title from every value now selected and calls
 * the fragment's onSelectionDone.
 */
package app.productoptions.ui

import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption
import app.filters.getSelectedOptionsText

class SelectedItemsHandler(
    private val owner: CheckBoxSectionViewHolder,
    private val fragment: SelectOptionBottomSheetFragment,
) : (Any?) -> Unit {

    override fun invoke(selectedList: Any?) {
        val items = selectedList as ArrayList<CheckBoxOptionValue>

        items.forEach { item ->
            owner.options.find {
                it.id == item.optionValue.id
            }?.let { matched ->
                matched.isSelected = item.isChecked == true
            }
        }

        owner.onSelectionChanged?.invoke(items)

        val selectedValues = ArrayList<ProductOption.OptionValue>()

        owner.options.forEach { value ->
            if (value.isSelected) {
                selectedValues.add(value)
            }
        }

        owner.binding.title.text =
            getSelectedOptionsText(selectedValues, owner.languageWords)

        fragment.onSelectionDone()
    }
}
