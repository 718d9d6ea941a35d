/*
 * Switches one RecyclerView between a staggered product grid and a vertical product list. Each
 * setup returns the newly installed manager so the caller can keep a typed reference to it.
 */
package app.filters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elmerio.models.appArchitecture.ComponentsStyle

import adapters.ProductGridAdapter
import adapters.ProductListAdapter

/**
 * Detaches current child views, installs the grid adapter and clears the layout manager before a
 * fresh one is set, so no cells laid out for the previous layout stay attached.
 */
fun RecyclerView.setupStaggeredGrid(productAdapter: ProductGridAdapter, enableScroll: Boolean, buttonType: ComponentsStyle.ProductCellButtonType ): StaggeredGridLayoutManager {
    removeAllViews()
    adapter = productAdapter
    removeAllViews()
    // Setting null first makes the RecyclerView let go of the old manager before the new one is
    // attached.
    layoutManager = null

    // Three columns when scrolling is enabled or buttons are separated, two otherwise.
    val columnCount = when {
        enableScroll -> 3
        buttonType == ComponentsStyle.ProductCellButtonType.ButtonSeparated -> 3
        else -> 2
    }

    layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
    return layoutManager as StaggeredGridLayoutManager
}

/**
 * Same reset order as the grid setup: clear children, swap the adapter, drop the old layout
 * manager, then install a vertical list manager.
 */
fun RecyclerView.setupListLayout(productsAsListAdapter: ProductListAdapter): LinearLayoutManager {
    removeAllViews()
    adapter = productsAsListAdapter
    layoutManager = null

    layoutManager = LinearLayoutManager(this@setupListLayout.context)
    return layoutManager as LinearLayoutManager
}
