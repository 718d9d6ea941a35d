/*
 * Two scroll listeners, one for each layout manager kind, share one gate, loadNextPage. A downward
 * scroll that shows the last position asks the fragment for more only in full search, while the
 * pagination has a next page and none is loading.
 */
package search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.store.search.SearchFragment

/**
 * Paging of the search results' grid: scrolled down to its last row, the next page loads when
 * the shown page has a next one and none is loading.
 */
class GridPaginationListener(
    private val layoutManager: StaggeredGridLayoutManager,
    private val fragment: SearchFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A staggered grid has a last position for each span, and the largest one counts; e.g.
        // spans at 18 and 19 with 20 items pass, since 19 is at least 19. An empty array returns
        // early.
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        // dy > 0 skips upward scrolls and the layout pass, which reports a scroll of 0.
        if (dy > 0 && lastVisible >= layoutManager.itemCount - 1) loadNextPage(fragment)
    }
}

/** The same for the results as a list. */
class LinearPaginationListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: SearchFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) loadNextPage(fragment)
    }
}

private fun loadNextPage(fragment: SearchFragment) {
    val viewModel = fragment.viewModel
    // The loading flag stops repeated scroll events from asking for the same page twice.
    if (fragment.isFullSearch && viewModel.pagination.next != null && !viewModel.isNewPageLoading) fragment.loadNextPage()
}
