/*
 * Starts loading the next product page when a linear product list is scrolled down until its last
 * item shows. The request goes through loadNextPage, which does nothing when there is no next page
 * or a load is running.
 */
package app.productscategory.events

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

/**
 * Paging of ProductsCategoryFragment's list layout: scrolled down to its last row, the fragment
 * loads the next page, as StaggeredScrollListener does for the grid.
 */
class LinearLayoutScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: ProductsCategoryFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and callbacks with no vertical movement are ignored, so only scrolling
        // down can load.
        if (dy <= 0) return
        // With 20 items, a last visible position of 19 counts as the end.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) loadNextPage(fragment)
    }
}
