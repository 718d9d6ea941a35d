/*
 * Loads the category's products through its own view model on setup and on pull-to-refresh, both
 * from a new Pagination. It shows them when the ProductsLoadedEvent arrives in handleAction. Cart
 * counts come from the activity-shared SharedViewModel: syncCart keeps only the ProductDetails
 * entries of its list and passes them to the adapter. It runs both after each load and whenever
 * that list changes, so the counts are right whichever arrives first.
 */
package com.elmerio.features.menuTheme.productsListRestaurant

import adapters.MultiTypeListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.state.ArticlesResult
import app.productscategory.events.ProductsLoadedEvent
import com.elmerio.bases.MenuThemeBaseFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.StoreCategory
import databinding.ProductsListRestaurantBinding
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.features.menuTheme.menu.SharedViewModel
import menuactions.TimestampItem

/**
 * A category's page of the menu (its pager's page, ProductsPagerAdapter): the category
 * ("arg_object") and its products, pulled to refresh (MultiCallback's refresh: from the first
 * page). A product's add button asks the menu's host to put one in the cart (TimestampItem); a row
 * shows how many of its product the cart holds (the menu's data, the cart's lines).
 */
class ProductsListRestaurantFragment : MenuThemeBaseFragment<ProductsListRestaurantBinding, ProductsListRestaurantViewModel>() {

    /**
     * The JvmName keeps the delegate's getter from clashing with the getViewModel override.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: ProductsListRestaurantViewModel by viewModels()

    override fun getViewModel() = viewModel

    /**
     * This is read from the arguments on every access; a missing argument gives null, and then no
     * load starts.
     */
    val category: StoreCategory?
        get() = arguments?.let { BundleCompat.getParcelable(it, "arg_object", StoreCategory::class.java) }

    /**
     * The tapped item is cast to Product, and only its id goes to the host.
     */
    val adapter = MultiTypeListAdapter(10).apply { onItemClick = { sendAction(TimestampItem((it as Product).id), false) } }

    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Before the list is first posted its value is null, and null is passed to the adapter.
     */
    private fun syncCart() =
        adapter.syncCartSelection(sharedViewModel.getLiveData().value?.filterIsInstance<ProductDetails>()?.let { ArrayList(it) })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProductsListRestaurantBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding?.run {
            productsRecycler.layoutManager = LinearLayoutManager(requireContext())
            productsRecycler.adapter = adapter
            // A refresh starts over from a new Pagination, and its result replaces the whole list
            // rather than appending.
            swipeRefresh.setOnRefreshListener { category?.let { viewModel.loadProducts(it, BaseModel.Pagination()) } }
        }
        category?.let { viewModel.loadProducts(it, BaseModel.Pagination()) }
        // The observer is tied to the view's lifecycle and receives the current value as soon as
        // it becomes active, so counts sync when the view appears.
        sharedViewModel.getLiveData().observe(viewLifecycleOwner) { syncCart() }
    }

    override fun handleAction(action: ArticlesResult) {
        // The base class handles the action first, and the page then reacts only to loaded
        // products.
        super.handleAction(action)
        if (action is ProductsLoadedEvent) {
            // This stops the refresh spinner whether the load came from a pull or from setup.
            binding?.swipeRefresh?.isRefreshing = false
            // Null data shows an empty list.
            adapter.submitList(action.productsCategory.data ?: arrayListOf())
            syncCart()
        }
    }

}
