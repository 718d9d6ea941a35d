/*
 * Routes callbacks from BrandsFragment that pass their argument as Any?. BrandsFragmentCallback
 * reads it as an action code: 0 calls setupRecyclerView, and 1 rebuilds the recycler view for
 * filtered results with a one-column staggered grid, the filtered adapter and a paging scroll
 * listener. The two numbered callbacks read it as a Brand and navigate to fragmentBrand, passing
 * the brand and its title in a bundle.
 */
package app.brands.search

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.R
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.models.Brand
import androidx.core.os.bundleOf as buildBundle
import brandsearch.BrandsScrollListener as PagingScrollListener

class BrandsFragmentCallback(
    private val activity: BrandsFragment,
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        // The argument must be a Number, and a null or non-numeric value throws here. Any code
        // other than 0 or 1 does nothing.
        when ((action as Number).toInt()) {
            1 -> {
                // The whole rebuild is skipped while the fragment has no binding.
                activity.binding?.let {
                    with(it) {

                        activity.itemDecoration?.let { it1 -> recyclerView.addItemDecoration(it1) }
                        recyclerView.removeAllViews()
                        // The old manager is detached before the new one is attached. The new one
                        // is also stored on the fragment, so the scroll listener below gets that
                        // same instance.
                        recyclerView.layoutManager=null
                        // A span count of 1 with vertical orientation gives a single column.
                        activity.layoutManager = StaggeredGridLayoutManager(
                            1,
                            StaggeredGridLayoutManager.VERTICAL
                        )
                        recyclerView.layoutManager = activity.layoutManager
                        recyclerView.adapter = activity.filteredBrandsAdapter
                        // Recycler View scroller listener
                        recyclerView.addOnScrollListener(
                            PagingScrollListener(
                                activity,
                                activity.layoutManager,
                            )
                        )
                    }
                }
            }
            0 -> {
                // setup
                activity.setupRecyclerView()
            }

        }
    }

}

/**
 * A null brand does nothing. A brand whose name is null gets an empty string as arg_title.
 */
class BrandsFragmentCallback2(
    private val activity: BrandsFragment,
) : (Any?) -> Unit {
    override fun invoke(brand: Any?) {
            (brand as Brand?)?.let { brand ->
                activity.navigateTo(
                    R.id.fragmentBrand,
                    buildBundle(
                        "brand" to brand,
                        "arg_title" to (brand.name ?: "")
                    )
                )
            }
    }
}

/**
 * Behaves the same as BrandsFragmentCallback2.
 */
class BrandsFragmentCallback3(
    private val activity: BrandsFragment,
) : (Any?) -> Unit {
    override fun invoke(brand: Any?) {
        (brand as Brand?)?.let { brand ->
            activity.navigateTo(
                R.id.fragmentBrand,
                buildBundle(
                    "brand" to brand,
                    "arg_title" to (brand.name ?: "")
                )
            )
        }
    }
}
