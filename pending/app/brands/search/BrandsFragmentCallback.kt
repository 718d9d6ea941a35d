package app.brands.search

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.R
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.models.Brand
import extensions.buildBundle

/**
 * Action 1 rebuilds the list as a single vertical column with paging; action 0 runs the normal
 * setup. Any other number does nothing.
 */
class BrandsFragmentCallback(
    private val activity: BrandsFragment,
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        // A null or non-numeric action throws here.
        when ((action as Number).toInt()) {
            1 -> {
                activity.viewBinding?.let {
                    with(it) {

                        // Decorations are added again on every action-1 call without removing
                        // earlier ones.
                        activity.itemDecoration.value?.let { it1 -> rvBrands.addItemDecoration(it1) }
                        rvBrands.removeAllViews()
                        // The old layout manager is detached before the new one is assigned.
                        rvBrands.layoutManager=null
                        activity.layoutManager = StaggeredGridLayoutManager(
                            1,
                            StaggeredGridLayoutManager.VERTICAL
                        )
                        rvBrands.layoutManager = activity.layoutManager
                        rvBrands.adapter = activity.filteredBrandsAdapter
                        // Recycler View scroller listener
                        rvBrands.addOnScrollListener(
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
 * A null brand is ignored; otherwise it opens the brand screen with an empty title when the name
 * is null.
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
