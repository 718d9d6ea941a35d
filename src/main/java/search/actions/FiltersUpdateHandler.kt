/*
 * Applies a filter list from the filter sheet to the fragment and reruns the search with its query
 * and sort, passing 15 in full search mode and 7 otherwise. A call made while filtersSyncPending
 * is false changes nothing, because the flag is set true only at the end of every call, so later
 * calls take effect.
 */
package search.actions

import com.elmerio.features.store.search.SearchFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.models.BaseModel
import app.filters.FilterQueryBuilder

class FiltersUpdateHandler(private val fragment: SearchFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST") val filters = value as ArrayList<BaseModel.Filter>?
        if (fragment.filtersSyncPending) {
            fragment.selectedFilters = filters
            // A null or empty list resets the shared FilterQueryBuilder values to an empty map and
            // clears the fragment's selection before searching.
            if (filters == null || filters.isEmpty()) {
                FilterQueryBuilder.selectedValues = LinkedHashMap()
                fragment.selectedFilters = null
                SearchViewModel.search(
                    fragment.viewModel,
                    fragment.searchQuery,
                    fragment.sortBy,
                    if (fragment.isFullSearch) 15 else 7
                )
            } else {
                if (fragment.selectedFilters == null) {
                    fragment.selectedFilters = arrayListOf()
                }
                for (filter in filters) {
                    val selectedFilters = fragment.selectedFilters
                    if (selectedFilters != null && !selectedFilters.contains(filter)) {
                        fragment.selectedFilters?.add(filter)
                    }
                }
                SearchViewModel.search(
                    fragment.viewModel,
                    fragment.searchQuery,
                    fragment.sortBy,
                    if (fragment.isFullSearch) 15 else 7
                )
            }
        }
        fragment.filtersSyncPending = true
    }
}
