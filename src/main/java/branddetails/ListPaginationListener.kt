/*
 * Asks BrandDetailsFragment's view model for the next page when a downward scroll shows the last
 * item.
 */
package branddetails

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.brandDetails.BrandDetailsFragment

/**
 * Paging of a brand's products, as a list or (GridPaginationListener) a grid: scrolled down to the
 * last product, the next page loads.
 */
class ListPaginationListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: BrandDetailsFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy > 0 skips upward scrolls. With 20 items, the check passes once position 19 is
        // visible, and it passes again on every later downward scroll event while position 19
        // stays visible.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            fragment.viewModel.loadNextPage()
        }
    }
}

/** The grid's form of ListPaginationListener (a GridLayoutManager is a LinearLayoutManager). */
typealias GridPaginationListener = ListPaginationListener
