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
        val previousSelected = owner.selected
        owner.selected = selectedValue

        val previousOption = option.values?.find {
            it.id == oldSelection.id
        }
        previousOption?.isSelected = false

        val selectedOption = option.values?.find {
            it.id == selectedValue.id
        }
        // Clears the old flag before setting the new one, so picking the current value again keeps
        // it selected.
        selectedOption?.isSelected = true

        // The previous value is captured before selected is replaced.
        owner.onSelectionChanged?.invoke(selectedValue, previousSelected)

        fragment.onSelectionDone()
    }
}
