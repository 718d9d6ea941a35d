/*
 * A filter-removal callback: it drops the filter from the fragment's selected filters, redraws the
 * filter bar from what is left, then searches again with the stored query and sort.
 */
package search.actions

import app.filters.FilterQueryBuilder
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.models.BaseModel

/**
 * A filter reset in the filters sheet of the search screen (FilterListHandler,
 * FilterSelectHandler): it leaves the selection, and the results load again without it.
 */
class SearchFilterLambda(private val fragment: SearchFragment) : (BaseModel.Filter) -> Unit {
    override fun invoke(filter: BaseModel.Filter) {
        FilterQueryBuilder.removeFilter(fragment.selectedFilters, filter)
        // The second argument is true while any filter remains and the last is the count; e.g.
        // removing one of three gives true and 2, and a null selection gives false and 0.
        fragment.binding?.filtersView?.applyFilterState(
            fragment.selectedFilters,
            fragment.selectedFilters?.isNotEmpty() == true,
            true,
            fragment.selectedFilters?.size ?: 0,
        )
        SearchViewModel.search(
            fragment.viewModel,
            fragment.searchQuery,
            fragment.sortBy,
            if (fragment.isFullSearch) 15 else 7
        )
    }
}
