/*
 * Handles the filter sheet's buttons, with the action code choosing the behaviour. Code 0 applies
 * the filter. Code 1 merges the sheet's selections into the shared results by label and closes.
 * Every other code discards edits by restoring the selections from the shared results. All paths
 * read and write the shared view model's results list.
 */
package app.storefilter

import android.view.View
import com.elmerio.features.store.filter.FiltersBottomSheetFragment

class FilterClickListener(
    private val fragment: FiltersBottomSheetFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // In single-select mode the shown filter is removed from the shared results
                val isSingleSelect = fragment.isSingleSelect
                val sharedViewModel =
                    fragment.sharedViewModel
                if (isSingleSelect) {
                    val selectedFilter = fragment.filterItems?.get(0)
                    sharedViewModel.filterEnabled.setValue(true)
                    val filterResults = sharedViewModel.filterResults
                    // Entries are matched only by label, so a result with the same label is
                    // treated as this filter whatever its selected value.
                    val existing = filterResults.value?.find { it.label == selectedFilter?.label }
                    if (existing != null) {
                        filterResults.value?.remove(existing)
                        // The list was changed in place, so it is set again to publish the
                        // removal.
                        filterResults.setValue(filterResults.value)
                    }
                    // The single-select path leaves closing to the callback's receiver.
                    fragment.callback?.invoke(fragment.filterItems?.get(0))
                } else {
                    sharedViewModel.updateFilterState(true)
                    fragment.dismiss()
                }
            }

            1 -> {
                // Merges the fragment's selections into the shared results
                val sharedViewModel =
                    fragment.sharedViewModel
                // A null selection list becomes an empty one, which still turns the filter flag
                // on.
                val updatedList = fragment.selectedItems ?: ArrayList()
                sharedViewModel.filterEnabled.setValue(true)

                val filterResults = sharedViewModel.filterResults.value
                // With no existing results, the selection list itself becomes the shared results.
                if (filterResults.isNullOrEmpty()) {
                    sharedViewModel.filterResults.setValue(updatedList)
                } else {
                    // For example, results [Brand=A] and selections [Brand=B, Price=10-20] become
                    // [Brand=B, Price=10-20]. Brand is updated in place and Price is appended.
                    updatedList.forEach { newFilter ->
                        val existing = filterResults.find { it?.label == newFilter.label }
                        if (existing == null) {
                            filterResults.add(newFilter)
                        } else {
                            existing?.apply {
                                selectedValue = newFilter.selectedValue
                                selectedValueKey = newFilter.selectedValueKey
                                selectedRating = newFilter.selectedRating
                                selectedPrice = newFilter.selectedPrice
                            }
                        }
                        sharedViewModel.filterResults.setValue(filterResults)
                    }
                }
                fragment.dismiss()
            }

            else -> {
                // Restores the selections from the shared results
                val sharedViewModel =
                    fragment.sharedViewModel
                val filterResults =
                    sharedViewModel.filterResults.value ?: ArrayList()

                // A new list is used so that later additions to the selections don't add entries
                // to the shared results list.
                val selectedItems = ArrayList(filterResults)
                fragment.selectedItems = selectedItems
                fragment.filtersAdapter.updateOldList(
                    selectedItems,
                    fragment.isSingleSelect
                )
                fragment.dismiss()
            }
        }
    }
}
