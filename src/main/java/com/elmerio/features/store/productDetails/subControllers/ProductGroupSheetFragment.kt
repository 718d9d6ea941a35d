/*
 * Bottom sheet listing a group's sub-products in a staggered grid. The items and the show_empty
 * flag come from the fragment arguments and go to the adapter once the views are ready, and
 * tapping an item hands it to openGroupProduct. The sheet opens peeked at a fixed height, and a
 * close view dismisses it.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.ProductGroupBinding
import app.dispatch.openGroupProduct
import app.filters.dpToPixels
import app.filters.isTablet
import app.filters.pxToPixels
import com.elmerio.bases.BaseBottomSheetFragment
import product.details.adapter.SubProductsAdapter
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.utils.SpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class ProductGroupSheetFragment :
    Hilt_ProductGroupSheetFragment<ProductGroupBinding, CartViewModel>() {
    override fun getViewModel(): CartViewModel = sheetViewModel

    private val sheetViewModel: CartViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords


    /**
     * Stable ids are set when the adapter is built, because RecyclerView refuses this change once
     * an observer is registered, which happens when the list takes the adapter.
     */
    private val productAdapter: SubProductsAdapter = SubProductsAdapter().apply {
        setHasStableIds(true)
    }

    private val items: ArrayList<*>? by lazy {
        // A value that is not an ArrayList becomes null through the safe cast, and onViewReady
        // then passes an empty list instead.
        arguments?.getSerializable("items") as? ArrayList<*>
    }
    private val showEmpty: Boolean by lazy { arguments?.getBoolean("show_empty") ?: false }

    override fun onViewReady() {

        BaseBottomSheetFragment.applyOnShowListener(this, peekHeight = pxToPixels(250f))

        binding?.titleView?.text = languageWords.pages.orders["sub_products"]

        binding?.closeView?.setOnClickListener {
            dismiss()
        }
        val gap = 6f.dpToPixels
        binding?.itemsList?.apply {
            adapter = productAdapter
            addItemDecoration(SpacingItemDecoration(gap, gap, gap, gap))
            // The span count is 3 on tablets and 2 otherwise. The same 6 dp gap spaces items on
            // every side and also pads the list.
            val spanCount = if (context.isTablet()) 3 else 2
            layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            setPadding(gap, gap, gap, gap)
        }

        productAdapter.setItems(items ?: ArrayList<Any>(), showEmpty, true)
        // Any item tap opens that product and closes the sheet.
        productAdapter.onItemClick = {
            openGroupProduct(this, it)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProductGroupBinding = ProductGroupBinding.inflate(inflater, container, false)
}
