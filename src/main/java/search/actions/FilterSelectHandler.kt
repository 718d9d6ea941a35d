/*
 * Restores the full filter list on the fragment, then opens the filter sheet with only the chosen
 * filter, a true flag and a SearchFilterLambda callback.
 */
package search.actions

import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.BaseModel
import filters.FilterSheetLauncher

class FilterSelectHandler(private val fragment: SearchFragment) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        @Suppress("UNCHECKED_CAST") val filters = first as ArrayList<BaseModel.Filter>
        val selectedFilter = second as BaseModel.Filter
        fragment.restoreSelectedFilters(filters)
        // Matching by label prefers the list's own instance; with no match the passed filter is
        // shown.
        val selected = filters.firstOrNull { it.label == selectedFilter.label }
        FilterSheetLauncher.show(
            fragment.parentFragmentManager,
            arrayListOf(selected ?: selectedFilter),
            true,
            null,
            SearchFilterLambda(fragment)
        )
    }
}
