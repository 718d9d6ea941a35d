/*
 * Watches a staggered product grid while it scrolls down and asks for the next page when its last
 * items show. The request goes through loadNextPage, which the linear-list listener shares. That
 * function reads pagination and loading state from the fragment's view model, sets
 * nextPageRequested and then calls loadProducts.
 */
package app.productscategory.events

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

/**
 * Paging of ProductsCategoryFragment's grid: scrolled down to its last rows, the fragment loads
 * the next page, when the page shown has a next one and none is loading.
 */
class StaggeredScrollListener(
    private val layoutManager: StaggeredGridLayoutManager,
    private val fragment: ProductsCategoryFragment,
) : RecyclerView.OnScrollListener() {
    /**
     * Upward scrolls and callbacks with no vertical movement return at once.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        // Each span reports its own last visible position and the largest is used, so spans at 17
        // and 19 give 19; an empty result ends the check.
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        if (lastVisible >= layoutManager.itemCount - 1) loadNextPage(fragment)
    }
}

/** Loads the next page of [fragment]'s list when there is one and no page is loading. */
internal fun loadNextPage(fragment: ProductsCategoryFragment) {
    val viewModel = fragment.getViewModel()
    // These guards make repeated scroll callbacks during a load, or at the last page, do nothing,
    // so requests don't stack.
    if (viewModel.pagination.next != null && !viewModel.isLoading) {
        // The flag is set before loadProducts runs, so it is already true when the load starts.
        viewModel.nextPageRequested = true
        fragment.loadProducts()
    }
}
