package app.productoptions.ui

import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

class SingleSelectBottomSheetPick(
    private val owner: OfferTypeFilter,
    private val option: ProductOption,
    private val fragment: SelectOptionBottomSheetFragment,
) : (Any?, Any?) -> Unit {

    /**
     * Updates the title and selection, then closes the sheet.
     */
    override operator fun invoke(newItem: Any?, oldItem: Any?) {
        val selectedValue = newItem as ProductOption.OptionValue
        val oldSelection = oldItem as ProductOption.OptionValue

        owner.binding.title.text = selectedValue.name
        owner.selected = selectedValue

        val selectedOption = option.values?.find {
            it.id == selectedValue.id
        }
        // Sets the new flag before clearing the old one, so picking the current value again leaves
        // it unselected.
        selectedOption?.isSelected = true

        val previousOption = option.values?.find {
            it.id == oldSelection.id
        }
        previousOption?.isSelected = false

        // Because selected was already replaced, both arguments are the new value.
        owner.onSelectionChanged?.invoke(selectedValue, owner.selected)

        fragment.onSelectionDone()
    }
}
