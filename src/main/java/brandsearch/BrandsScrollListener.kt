/*
 * Loads the next page of brands on a downward scroll, once the span that reaches furthest down
 * shows the last item.
 */
package brandsearch

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.store.brands.BrandsFragment

/** Paging of the brands list: scrolled down to its last row, the next page of brands loads. */
class BrandsScrollListener(
    private val fragment: BrandsFragment,
    private val layoutManager: StaggeredGridLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        // The layout manager returns one position per span, and the largest one counts. For
        // example, two spans at 18 and 19 with 20 items gives 19 ≥ 19, so the next page loads. An
        // empty array returns without loading.
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        if (lastVisible >= layoutManager.itemCount - 1) fragment.viewModel.loadNextPage()
    }
}
