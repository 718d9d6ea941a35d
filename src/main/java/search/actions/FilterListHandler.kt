/*
 * Casts the argument to a filter list, restores it as the fragment's selected filters, then opens
 * the filter sheet with the whole list, a false flag and a SearchFilterLambda callback bound to
 * the fragment.
 */
package search.actions

import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.BaseModel
import filters.FilterSheetLauncher

class FilterListHandler(private val fragment: SearchFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST") val filters = value as ArrayList<BaseModel.Filter>
        fragment.restoreSelectedFilters(filters)
        FilterSheetLauncher.show(
            fragment.parentFragmentManager,
            filters,
            false,
            null,
            SearchFilterLambda(fragment)
        )
    }
}
