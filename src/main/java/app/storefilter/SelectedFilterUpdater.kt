/*
 * Records a filter choice in the sheet's selections, keyed by label. A new label is appended. An
 * existing entry keeps its identity but takes the choice's value, key, rating and price. When the
 * selection list is null, nothing is recorded.
 */
package app.storefilter

import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.models.BaseModel

class SelectedFilterUpdater(
    private val fragment: FiltersBottomSheetFragment
) : (BaseModel.Filter) -> Unit {

    override fun invoke(selectedFilter: BaseModel.Filter) {
        val existingItem =
            fragment.selectedItems?.find {
                it.label == selectedFilter.label
            }
        // The lookup repeats below because the first result is only used as a presence test.
        if (existingItem == null) {
            fragment.selectedItems?.add(selectedFilter)
        } else {
            fragment.selectedItems
                ?.find { it.label == selectedFilter.label }
                ?.let {
                    it.selectedValueKey = selectedFilter.selectedValueKey
                    it.selectedValue = selectedFilter.selectedValue
                    it.selectedRating = selectedFilter.selectedRating
                    it.selectedPrice = selectedFilter.selectedPrice
                }
        }
    }
}
