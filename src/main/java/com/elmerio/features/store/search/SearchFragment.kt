/*
 * Runs a product search screen in two modes: while the user types, a page-1 search fills the
 * quick-results list next to the stored search history, and in full mode the results are paged,
 * sortable, filterable and shown as a grid or a list. Input, history, refresh, paging and filter
 * callbacks all call viewModel.searchProducts with the shared searchQuery, sortBy and page number.
 * The view model answers through handleAction, where isFullSearch decides which views take the
 * loading state and the data. Filter choices come back through the activity-scoped filters view
 * model observed in onViewCreated, which stores them and starts a full search.
 */
package com.elmerio.features.store.search

import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.events.AnalyticsEvents
import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.R
import com.elmerio.features.store.filter.FiltersSharedViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.StoreListBinding
import com.elmerio.utils.SpacingItemDecoration
import com.elmerio.models.ProductsCategory
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.adapters.MultiTypeAdapter
import app.storage.LanguageWordsLoader
import app.storage.LayoutOrientation as ProductsViewType
import app.storage.ProductsLayoutPreferences as ProductsViewTypePreference
import adapters.ProductGridAdapter
import adapters.ProductListAdapter
import search.actions.GetSearchProductSuccess
import search.actions.FilterListHandler
import search.actions.FilterSelectHandler
import search.actions.NotifyMeCopyHandler
import search.actions.NotifyMeHandler
import search.actions.SearchFragmentActions
import search.actions.SearchFragmentNavigation
import search.actions.SearchInputFocusCoroutine
import search.GridPaginationListener
import search.LinearPaginationListener
import adapters.MultiTypeListAdapter
import app.filters.AppThemeConfig
import app.filters.FilterQueryBuilder
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.isTablet
import app.filters.playLayoutAnimation
import app.filters.playLayoutSlide
import app.filters.applyFont as setAppTypeFace
import app.filters.setOnClick
import app.filters.setupListLayout
import app.filters.setupStaggeredGrid

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<StoreListBinding, SearchViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var searchHistoryShared: LanguageWordsLoader

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    /**
     * The search view model belongs to this fragment, while the filters view model is scoped to
     * the activity, so other fragments of the same activity see the same instance.
     */
    private val searchViewModelProvider = viewModels<SearchViewModel>()
    private val filtersViewModelProvider = activityViewModels<FiltersSharedViewModel>()

    @get:JvmName("viewModelDelegate") val viewModel: SearchViewModel get() = searchViewModelProvider.value
    override fun getViewModel() = viewModel

    /**
     * Only the camera permission is requested, when the QR button is pressed.
     */
    internal val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Null means no filter has been chosen; it is set from the filter results and cleared when
     * full mode is left.
     */
    var selectedFilters: ArrayList<BaseModel.Filter>? = null
    /**
     * Passed with every search request, and null when no sort has been set.
     */
    var sortBy: String? = null
    /**
     * The grid and list adapters get the same callbacks and the same pages, and only one of them
     * is attached to rvProducts at a time.
     */
    private val filterChipAdapter = MultiTypeAdapter(2)
    private val searchHistoryAdapter = MultiTypeListAdapter(7)
    private val gridProductAdapter = ProductGridAdapter().apply { setHasStableIds(true) }
    private val listProductAdapter = ProductListAdapter().apply { setHasStableIds(true) }
    /** The sort options of the shown results (the sort sheet's). */
    internal val currentProducts = ArrayList<ProductsCategory.SortOption>()
    /**
     * Reused unchanged for later pages, pull-to-refresh and reruns after filtering, so it must
     * always hold the query whose results are shown.
     */
    var searchQuery: String = ""
    /**
     * Decides where loading states and results go in handleAction: true for the paged results,
     * false for the quick results.
     */
    var isFullSearch = false
    /**
     * Set only when full mode is entered, and cleared once the next full results have set the
     * filter bar's visibility.
     */
    private var pendingFilterReset = false
    /**
     * Registered as a property so the launcher exists before the fragment starts; it navigates to
     * the scanner only when every requested permission was granted, and does nothing on a denial.
     */
    val qrScanLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) {
            findNavController().navigate(R.id.qrCodeScannerFragment)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        StoreListBinding.inflate(inflater, container, false)

    /**
     * Binds every click callback before onViewReady attaches any adapter; a search history item
     * becomes the query, switches to full mode and loads page 1.
     */
    private fun bindAdapterCallbacks() {
        // Setup quick results adapter
        filterChipAdapter.onItemClicked = { product ->
            openProductDetails(product)
        }
        filterChipAdapter.onShowAllClicked = SearchFragmentActions(this, 1)

        // Setup Search History adapter
        searchHistoryAdapter.onItemClicked = { item ->
            searchQuery = item.toString()
            setFullSearchMode(true)
            viewModel.searchProducts(searchQuery, sortBy, 1)
        }

        // Setup Grid Products adapter: a card's add to cart (a booking product or a quick add)
        // and heart go to the store shell (SearchFragmentNavigation 0 and 1), notify me too.
        gridProductAdapter.onProductClick = { product ->
            openProductDetails(product)
        }
        gridProductAdapter.onProductAction = { product ->
            SearchFragmentNavigation(this, 0)(product.id, product.type)
        }
        // Asks for the opposite of the current favourite state: a product whose favorite status is
        // true sends false, and one whose status is false or whose favorite is null sends true.
        gridProductAdapter.onProductActionAlt = { product ->
            SearchFragmentNavigation(this, 1)(product.id, product.favorite?.status != true)
        }
        gridProductAdapter.onNotify = NotifyMeHandler(this)

        // Setup List Products adapter
        listProductAdapter.onProductClick = { product ->
            openProductDetails(product)
        }
        listProductAdapter.onProductAction = { product ->
            SearchFragmentNavigation(this, 0)(product.id, product.type)
        }
        listProductAdapter.onProductActionAlt = { product ->
            SearchFragmentNavigation(this, 1)(product.id, product.favorite?.status != true)
        }
        listProductAdapter.onNotifyAlt = NotifyMeCopyHandler(this)
    }

    /**
     * Lets the base class handle each action first; here only loading and search-success actions
     * get extra handling.
     */
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                if (action.isLoading) {
                    // Example: in full mode, with no pull-to-refresh running and 20 items already
                    // in the grid adapter, the bottom animation is shown and the method returns
                    // before the refresh indicator is set; on a first page with an empty adapter,
                    // the refresh indicator spins instead.
                    if (isFullSearch) {
                        // Loading a further page: show the bottom animation instead of the refresh indicator
                        if (binding?.swipeRefreshLayout?.isRefreshing == false && gridProductAdapter.items.size > 0) {
                            binding?.loadingMoreAnimation?.isVisible = true
                            binding?.productsContainer?.isVisible = false
                            return
                        }
                        binding?.swipeRefreshLayout?.isRefreshing = true
                    } else {
                        binding?.toolbar?.showLoading(true)
                    }
                } else {
                    // When loading ends, all three indicators are cleared whatever the mode,
                    // because the loading action does not say which one was started.
                    binding?.loadingMoreAnimation?.isVisible = false
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.toolbar?.showLoading(false)
                }
            }

            is GetSearchProductSuccess -> {
                // Analytics are logged for every successful response, both quick and full, with
                // the query held at that moment.
                analyticsEvents.logEvent("search_product")
                analyticsEvents.trackScreen("MainActivity", "نتائج البحث")
                analyticsEvents.logSearch(searchQuery, context)
                if (isFullSearch) {
                    // An empty later page keeps the results already shown.
                    binding?.emptyResultsView?.emptyStateLayout?.isVisible = action.data.isEmpty() && viewModel.pagination.currentPage <= 1
                    binding?.loadingMoreAnimation?.isVisible = false
                    binding?.productsContainer?.isVisible = action.data.isNotEmpty() || viewModel.pagination.currentPage > 1
                    // The sort options are replaced, not added to, so they always match the latest
                    // response, and sorting is hidden when it has none.
                    currentProducts.clear()
                    currentProducts.addAll(action.products)
                    binding?.arrangeSortView?.setSortingHidden(action.products.isEmpty())
                    // Both adapters get each page with its number, so switching between grid and
                    // list shows the same results without a new request.
                    gridProductAdapter.submitPage(viewModel.pagination.currentPage, action.data)
                    listProductAdapter.submitPage(viewModel.pagination.currentPage, action.data)
                    binding?.filtersView?.apply {
                        val availableFilters = action.availableFilters
                        // Only the first response after entering full mode sets the filter bar's
                        // visibility from whether this response has filters, so a null or empty
                        // list hides it; later pages skip this step.
                        if (pendingFilterReset) {
                            this.binding.filtersContainer.isVisible = !availableFilters.isNullOrEmpty()
                            pendingFilterReset = false
                        }
                        // A non-empty list shows the bar and sets its filters; for any non-null
                        // list, including an empty one, the filtered list and the current
                        // selection with its count are passed on again.
                        if (availableFilters != null) {
                            if (availableFilters.isNotEmpty()) {
                                this.binding.filtersContainer.isVisible = true
                                setFilters(availableFilters)
                            }
                            setFilteredProducts(availableFilters)
                            applyFilterState(
                                selectedFilters,
                                !selectedFilters.isNullOrEmpty(),
                                true,
                                selectedFilters?.size ?: 0
                            )
                        }
                    }
                } else {
                    // Quick results have their own empty state view and feed only the
                    // quick-results adapter.
                    binding?.emptySuggestionsView?.emptyStateLayout?.isVisible = action.data.isEmpty()
                    filterChipAdapter.submitList(action.data)
                }
            }
        }
    }

    /**
     * Raises the view model's page count before the request, so the request asks for the next
     * page; example: from page 2 it asks for page 3 with the same query and sort.
     */
    internal fun loadNextPage() {
        viewModel.isNewPageLoading = true
        binding?.loadingMoreAnimation?.isVisible = true
        binding?.productsContainer?.isVisible = false
        viewModel.pagination.currentPage += 1
        viewModel.searchProducts(searchQuery, sortBy, viewModel.pagination.currentPage)
    }

    /**
     * Builds the staggered grid from the tablet check and the cell button style, and hooks the
     * grid pagination listener to the manager it returns.
     */
    private fun setupProductGrid() {
        binding?.rvProducts?.apply {
            val manager = setupStaggeredGrid(
                gridProductAdapter, context.isTablet(), AppThemeConfig.productCellStyle.buttonType
            )
            // The listeners of an earlier layout go first, so only this manager's one pages.
            clearOnScrollListeners()
            addOnScrollListener(GridPaginationListener(manager, this@SearchFragment))
        }
    }

    /**
     * Reads the stored history again on each call and reattaches the adapter; an empty history
     * hides both the list and its clear button.
     */
    internal fun updateSearchHistory() {
        binding?.apply {
            val searchHistory = searchHistoryShared.getSearchHistory()
            searchHistoryAdapter.submitList(searchHistory)
            rvSearchHistory.adapter = searchHistoryAdapter
            rvSearchHistory.isVisible = searchHistory.isNotEmpty()
            clearSearchView.isVisible = searchHistory.isNotEmpty()
        }
    }

    /**
     * The layouts swap only when the target layout is currently GONE, so calling again with the
     * same value only sets the flag. Leaving full mode also clears the shared filter query map and
     * the selection, so the next full search starts without filters.
     */
    internal fun setFullSearchMode(value: Boolean) {
        isFullSearch = value
        if (value && binding?.searchResultsLayout?.visibility == View.GONE) {
            // The next results' filters replace the filter bar's.
            pendingFilterReset = true
            binding?.searchResultsLayout?.playLayoutSlide(requireContext(), false)
            binding?.searchSuggestionsLayout?.playLayoutAnimation(requireContext(), false)
            binding?.filtersView?.isVisible = true
        }
        if (!value && binding?.searchSuggestionsLayout?.visibility == View.GONE) {
            binding?.searchSuggestionsLayout?.playLayoutSlide(requireContext(), true)
            binding?.searchResultsLayout?.playLayoutAnimation(requireContext(), true)
            binding?.filtersView?.isVisible = false
            FilterQueryBuilder.activeFiltersMap = LinkedHashMap()
            selectedFilters = null
        }
    }

    /**
     * Adapter callbacks are bound first, then views are styled, layouts and listeners set up, and
     * the saved view type restored.
     */
    override fun onViewReady() {
        bindAdapterCallbacks()
        binding?.apply {
            // The "**" key path matches every layer of the animation, so the whole animation is
            // drawn in the theme color.
            loadingMoreAnimation.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                SimpleColorFilter(themeColor)
            }

            // Setup empty state views
            emptySuggestionsView.tvEmptyStateTitle.setAppTypeFace(FontTypeface.MEDIUM)
            emptyResultsView.tvEmptyStateTitle.setAppTypeFace(FontTypeface.MEDIUM)
            emptySuggestionsView.ivEmptyState.imageTintList = ColorStateList.valueOf(themeColor)
            emptyResultsView.ivEmptyState.imageTintList = ColorStateList.valueOf(themeColor)
            // Both empty state views show the same title and description from the loaded language
            // words.
            emptySuggestionsView.tvEmptyStateTitle.text = languageWords.pages.checkout["empty_search_results"]
            emptySuggestionsView.tvEmptyStateDescription.text = languageWords.mobileApp.strings["this_product_not_found"]
            emptyResultsView.tvEmptyStateTitle.text = languageWords.pages.checkout["empty_search_results"]
            emptyResultsView.tvEmptyStateDescription.text = languageWords.mobileApp.strings["this_product_not_found"]

            // The coroutine runs on the fragment's lifecycle scope, not the view's.
            lifecycleScope.launch {
                SearchInputFocusCoroutine(this@apply)
            }

            // Start loading search history
            updateSearchHistory()

            // Setup Products Grid View
            setupProductGrid()

            // Setup sorting and view type switching
            binding?.arrangeSortView?.apply {
                // Sorting starts visible and is hidden later whenever a full response has no sort
                // options.
                setSortingHidden(false)
                setOnSortingClick(SearchFragmentActions(this@SearchFragment, 0))

                // Tab 0 is the grid and tab 1 the list.
                setTabItemClickListener { position ->
                    if (position == 0) {
                        // Switching tabs rebuilds the layout and swaps the scroll listener, so
                        // only the pagination listener of the current layout manager stays
                        // attached.
                        setupProductGrid()
                    } else {
                        this@SearchFragment.binding?.rvProducts?.apply {
                            val manager = setupListLayout(listProductAdapter)
                            clearOnScrollListeners()
                            addOnScrollListener(LinearPaginationListener(manager, this@SearchFragment))
                        }
                    }
                }
            }

            // Restore the saved products view type
            if (ProductsViewTypePreference(requireContext()).getLayoutOrientation() == ProductsViewType.Vertical) {
                binding?.arrangeSortView?.selectTab(0)
                setupProductGrid()
            } else {
                binding?.arrangeSortView?.selectTab(1)
                binding?.rvProducts?.apply {
                    val manager = setupListLayout(listProductAdapter)
                    clearOnScrollListeners()
                    addOnScrollListener(LinearPaginationListener(manager, this@SearchFragment))
                }
            }

            // Add spacing on recyclerViews
            rvProducts.apply {
                // 6dp of spacing on every side of each product cell.
                addItemDecoration(
                    6f.dpToPixels().let { SpacingItemDecoration(it, it, it, it) }
                )
            }

            rvSuggestions.apply {
                adapter = filterChipAdapter
            }

            rvSearchHistory.apply {
                addItemDecoration(
                    4f.dpToPixels().let { SpacingItemDecoration(it, it, it, it) }
                )
                // A row-direction flexbox with wrapping lets history items flow onto new lines as
                // their width needs.
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                    flexWrap = FlexWrap.WRAP
                }
            }

            // Setup Search Toolbar
            toolbar.apply {
                // Setup Back button
                setOnBtnBackClick {
                    // In full mode, back returns to the quick-results view instead of leaving the
                    // screen.
                    if (isFullSearch) {
                        setFullSearchMode(false)
                    } else {
                        findNavController().navigateUp()
                    }
                }

                // Setup Search input
                setupSearchView(
                    onQrCodeClicked = {
                        qrScanLauncher.launch(requiredPermissions)
                    },
                    onTextChanged = { text ->
                        filtersSyncPending = true
                        searchQuery = text
                        viewModel.searchProducts(searchQuery, sortBy, 1)
                    },
                    onTextCleared = {
                        searchQuery = ""
                        setFullSearchMode(false)
                    },
                    onEnterClicked = { query ->
                        searchQuery = query
                        setFullSearchMode(true)
                        viewModel.searchProducts(searchQuery, sortBy, 1)
                        updateSearchHistory()
                    },
                    displayFullSearchResult = {
                        setFullSearchMode(it)
                    }
                )
            }

            // Setup dragging to refresh
            swipeRefreshLayout.setOnRefreshListener {
                // The page count goes back to 1 before the request, so paging starts over from the
                // first page after a refresh.
                viewModel.pagination.currentPage = 1
                viewModel.searchProducts(searchQuery, sortBy, 1)
            }

            // Setup search history title
            tvSectionTitle.apply {
                setAppTypeFace(FontTypeface.MEDIUM)
                text = languageWords.mobileApp.strings["search_history"]
            }

            // Clear search history: the delete alert asks first, and its confirm clears it
            // (SearchFragmentActions 2)
            btnClearSearchHistory.setOnClick {
                // The sheet is shown with the child fragment manager, so it belongs to this
                // fragment.
                AlertDeleteSearchHistorySheetFragment().apply {
                    dismissAction = SearchFragmentActions(this@SearchFragment, 2)
                }.show(childFragmentManager, AlertDeleteSearchHistorySheetFragment::class.java.simpleName)
            }

            // Setup filters
            filtersView.apply {
                // A chip opens the filters sheet for its filter alone, the filter button for all.
                onFilterClick = FilterSelectHandler(this@SearchFragment)

                onFiltersClick = FilterListHandler(this@SearchFragment)
            }
        }
    }

    /**
     * The filters view model outlives this fragment because it is scoped to the activity, so its
     * filter state is set to false before destruction.
     */
    override fun onDestroy() {
        filtersViewModelProvider.value.updateFilterState(false)
        super.onDestroy()
    }

    var filtersSyncPending = false

    // Replaces entries of the given list with the already selected filter that has the same label
    internal fun restoreSelectedFilters(list: ArrayList<BaseModel.Filter>) {
        list.forEachIndexed { index, filter ->
            val selectedFilter = selectedFilters?.find { it.label == filter.label }
            if (selectedFilter != null)
                list[index] = selectedFilter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filtersSyncPending = false
        // Observing with the view's lifecycle stops delivery when the view is destroyed; null
        // results are ignored.
        filtersViewModelProvider.value.filterResults.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // The list is merged with the earlier selection and turned into the query before
                // it becomes the new selection, and an empty list clears the query map.
                restoreSelectedFilters(list)
                FilterQueryBuilder.buildFilterQuery(null, list)
                selectedFilters = list
                if (list.isEmpty())
                    FilterQueryBuilder.activeFiltersMap = LinkedHashMap()
                binding?.filtersView?.applyFilterState(
                    selectedFilters,
                    selectedFilters?.isNotEmpty() == true,
                    true,
                    selectedFilters?.size ?: 0
                )
                // Filter results always show the full results and reload from page 1 with the
                // current query and sort.
                setFullSearchMode(true)
                viewModel.searchProducts(searchQuery, sortBy, 1)
            }
        }
    }
}
