/*
 * A sort callback that stores the chosen option's id on the fragment, so later searches such as a
 * filter reset reuse it, and then searches again with the current query.
 */
package search.actions

import com.elmerio.features.store.search.SearchFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.models.ProductsCategory

/** The sort sheet's choice on the search screen (SearchFragmentActions 0): the results again in that order. */
class ParcelableEntry(private val fragment: SearchFragment) : (ProductsCategory.SortOption) -> Unit {
    override fun invoke(option: ProductsCategory.SortOption) {
        fragment.sortBy = option.id
        // The last argument is 15 in full search and 7 otherwise, the same as in the filter reset.
        SearchViewModel.search(
            fragment.viewModel,
            fragment.searchQuery,
            fragment.sortBy,
            if (fragment.isFullSearch) 15 else 7
        )
    }
}
