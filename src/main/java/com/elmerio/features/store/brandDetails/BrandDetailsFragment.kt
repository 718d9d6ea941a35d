/*
 * Shows the products of the brand passed in the fragment arguments under "brand", in a recycler
 * view that switches between a grid and a single-column list. onViewReady wires the card
 * callbacks, asks the view model for the brand's products and installs the saved layout. Each
 * layout comes with a pagination listener built on its own layout manager. Loaded pages come back
 * through handleAction, where the view model's pagination.currentPage decides whether the
 * adapter's items are replaced or appended, and LoadingAction drives the swipe-refresh spinner.
 */
package com.elmerio.features.store.brandDetails

import app.filters.dpToPixels
import app.filters.isTablet
import app.storage.ProductsLayoutPreferences as LayoutPreferences
import app.storage.LayoutOrientation as LayoutType
import app.databinding.SwipeListBinding
import app.events.AnalyticsEvents
import branddetails.BrandProductsLoaded
import branddetails.GridPaginationListener
import branddetails.ListPaginationListener
import productcells.CellType
import productcells.ProductCellAdapter
import com.elmerio.utils.SpacingItemDecoration
import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.OnAddOrDeleteFavoritesAction
import app.actions.PostQuickAddToCartAction
import app.actions.SetTitleAction
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class BrandDetailsFragment : Hilt_BrandDetailsFragment<SwipeListBinding, BrandDetailsViewModel>() {
    /**
     * The getter is renamed on the JVM because a property named viewModel would otherwise compile
     * to getViewModel(), clashing with the override below; the model is scoped to this fragment.
     */
    @get:JvmName("viewModelDelegate") internal val viewModel by viewModels<BrandDetailsViewModel>()
    override fun getViewModel() = viewModel

    @Inject
    internal lateinit var languageWords: LanguageWords

    @Inject
    internal lateinit var analyticsEvents: AnalyticsEvents

    /**
     * Stable ids are turned on at construction, before onViewReady attaches the adapter, since
     * RecyclerView rejects this change once an adapter has registered observers.
     */
    private val productAdapter = ProductCellAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * Read once, on first access; it is null when the argument is missing, and onViewReady unwraps
     * it with !!, so the fragment needs this argument.
     */
    internal val brand by lazy {
        requireArguments().getParcelable<Brand>("brand")
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.swipeRefresh?.let { swipeRefresh ->
                swipeRefresh.isRefreshing = action.isLoading
            }

            is BrandProductsLoaded -> {
                // The parent's title changes only when the loaded brand carries a name; otherwise
                // the previous title stays.
                action.brand?.name?.let {
                    sendActionToParent(SetTitleAction(it), false)
                }

                // Only a first page jumps to the top, so appended pages keep the user's scroll
                // position.
                if (viewModel.pagination.currentPage == 1) binding?.recyclerView?.scrollToPosition(0)
                setLoadingVisible(false)

                productAdapter.apply {
                    val currentPage = viewModel.pagination.currentPage
                    val newItems = action.products
                    // For example, page 2 with 20 products arriving while 20 are held gives
                    // previousSize 20 and notifyItemRangeInserted(20, 20), so only positions 20 to
                    // 39 are bound, while page 1 rebinds everything.
                    if (currentPage == 1) {
                        items.clear()
                        items.addAll(newItems)
                        notifyDataSetChanged()
                    } else {
                        val previousSize = items.size
                        items.addAll(newItems)
                        notifyItemRangeInserted(previousSize, newItems.size)
                    }
                }
                // Visibility follows all the products in the list, so an empty later page keeps
                // the ones shown.
                binding?.recyclerView?.visibility = if (productAdapter.items.isEmpty()) View.GONE else View.VISIBLE
                binding?.emptyState?.visibility = if (productAdapter.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen from another one is reported again.
        analyticsEvents.trackScreen("BrandDetailsFragment", "منتجات العلامة التجارية")
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        SwipeListBinding.inflate(inflater, parent, false).apply {
            words = languageWords
        }

    private fun setupListeners() {
        // A card's tap opens the product; its add to cart and heart go to the store shell, as the
        // other product lists' cards do.
        productAdapter.apply {
            onProductClick = { item ->
                openProductDetails(item)
            }

            onProductAction = { product ->
                sendActionToParent(PostQuickAddToCartAction(product.id, false), false)
            }

            onProductActionAlt = { product ->
                sendActionToParent(OnAddOrDeleteFavoritesAction(product.id, product.favorite?.status != true), false)
            }
        }
    }

    override fun onViewReady() {
        setupListeners()
        // Products are requested before the recycler view is set up below; the results arrive
        // through handleAction.
        viewModel.loadProducts(brand!!.id.toString())
        analyticsEvents.displayBrand(brand!!.id.toString())
        binding?.apply {
            swipeRefresh.setOnRefreshListener { viewModel.reset() }

            arrangeSortView.apply {
                setSortingHidden(true)
                // Only the layout tabs are used here: index 0 gives the grid and 1 the list, and
                // any other index changes nothing.
                setTabItemClickListener { index ->
                    when (index) {
                        0 -> setListLayout(false)
                        1 -> setListLayout(true)
                    }
                }
            }

            productAdapter.brand = brand!!

            binding?.recyclerView?.apply {
                val spanSpace = 6f.dpToPixels()
                // The 6 dp spacing is added once here; setListLayout swaps only the layout manager
                // and scroll listener, so the decoration stays across layout switches.
                addItemDecoration(SpacingItemDecoration(spanSpace, spanSpace, spanSpace, spanSpace))

                removeAllViews()
                adapter = productAdapter
                removeAllViews()
                setListLayout(LayoutPreferences(requireContext()).getLayoutOrientation() == LayoutType.Vertical)
            }

            // Apply the saved layout choice and select its tab
            if (LayoutPreferences(requireContext()).getLayoutOrientation() == LayoutType.Vertical) {
                binding?.arrangeSortView?.selectTab(0)
                setListLayout(false)
            }
            else {
                binding?.arrangeSortView?.selectTab(1)
                setListLayout(true)
            }
        }
    }

    /**
     * false builds a grid with 3 columns on tablets and 2 otherwise. true builds a single-column
     * list. Each branch installs a pagination listener tied to its own layout manager, in place
     * of the earlier one.
     */
    private fun setListLayout(asList: Boolean) {
        when (asList) {
            false -> binding?.recyclerView?.apply recycler@{
                productAdapter.cellType = CellType.PRODUCT_CELL
                // Rebinds the cells already held so they are redrawn with the new cell type.
                productAdapter.notifyDataSetChanged()

                layoutManager = null
                val gridLayoutManager = GridLayoutManager(
                    requireContext(), if (context?.isTablet() == true) {
                        3
                    } else {
                        2
                    }
                )
                layoutManager = gridLayoutManager
                // Dropping the previous listener leaves only the one tied to the current layout
                // manager, so a scroll is not handled by two pagination listeners.
                clearOnScrollListeners()
                addOnScrollListener(GridPaginationListener(gridLayoutManager, this@BrandDetailsFragment))
            }

            true -> binding?.recyclerView?.apply {
                productAdapter.cellType = CellType.PRODUCT_CELL_AS_LIST
                productAdapter.notifyDataSetChanged()

                val linearLayoutManager = LinearLayoutManager(context)
                layoutManager = linearLayoutManager
                clearOnScrollListeners()
                addOnScrollListener(ListPaginationListener(linearLayoutManager, this@BrandDetailsFragment))
            }
        }
    }

    private fun setLoadingVisible(loading: Boolean) {
        // The loading animation and the card are always shown opposite each other.
        binding?.animationView?.isVisible = loading
        binding?.cardView?.isVisible = !loading
    }
}
