/*
 * Shows a paged grid or list of products for a category, search, tag, product-id list or fixed
 * list of chosen products, and keeps the sort bar, filter bar and category tabs in step with it.
 * onCreate copies the arguments into the query fields, onViewReady wires the adapters, layout,
 * sort and filter views and starts the first load, and onViewCreated observes shared filter
 * results and builds the category tabs. Every load goes through loadProducts, which hands the
 * current fields to the view model; results return through handleAction, which updates the views
 * and gives each page to both adapters, so switching grid and list keeps the same products.
 * FilterQueryBuilder.queryParams and filtersViewModel outlive this screen and are cleared when a
 * category changes or a fresh screen is created.
 */
package com.elmerio.features.store.productsCategory

import app.databinding.BaseFiltersBinding
import app.storage.LayoutOrientation
import app.storage.ProductsLayoutPreferences
import app.filters.AppThemeConfig
import app.filters.FilterQueryBuilder
import app.filters.LayoutSize
import app.filters.dpToPixels
import app.filters.resolveColor
import app.filters.themeColor
import app.filters.isTablet
import app.filters.setMargins
import app.filters.setupListLayout
import app.filters.setupStaggeredGrid
import app.events.AnalyticsEvents
import com.elmerio.utils.SpacingItemDecoration
import app.language.LanguageWordsHelper
import app.productscategory.events.LinearLayoutScrollListener
import app.productscategory.events.ProductsLoadedEvent
import app.productscategory.events.SearchProductsLoadedEvent
import app.productscategory.events.StaggeredScrollListener
import app.productscategory.events.UpdateCategoryEvent
import app.productscategory.events.ProductsCategoryArguments
import app.productscategory.events.onProductActionCallback
import app.productscategory.events.onProductActionAltCallback
import app.productscategory.events.AvailabilityNotifyAltLambda
import app.productscategory.events.AvailabilityNotifyLambda
import app.productscategory.events.FilterListLambda
import app.productscategory.events.FiltersResultLambda
import app.productscategory.events.ProductFiltersLambda
import app.productscategory.events.ProductsCategoryArgumentsLambda
import app.productscategory.events.ProductClickLambda
import app.productscategory.events.DelayedRefreshCoroutine
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.views.ViewBuilders
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.features.store.filter.FiltersSharedViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import adapters.ProductGridAdapter
import adapters.ProductListAdapter
import kotlinx.coroutines.delay
import ui.TabStyleListener
import kotlinx.coroutines.launch
import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject

@AndroidEntryPoint
class ProductsCategoryFragment : Hilt_ProductsCategoryFragment<BaseFiltersBinding, ProductsCategoryViewModel>() {
    /**
     * Supplies the category bar colours used for the tab indicator and tab text.
     */
    @Inject
    lateinit var appData: AppData
    /**
     * Set when a category changes or new filter results arrive; the next SearchProductsLoadedEvent
     * reads it once to decide the filter bar's visibility and then clears it.
     */
    var shouldResetFilters = false
    /**
     * Null means no filter is selected; a category change sets it back to null, and its size is
     * the active count passed to the filter bar.
     */
    var selectedFilters: ArrayList<BaseModel.Filter>? = null
    /**
     * Starts as the "item_id" argument and is replaced on each UpdateCategoryEvent.
     */
    var categoryId: String? = null
    /**
     * Copied from the initial categoryId in onCreate and not changed when the category changes.
     */
    var itemId: String? = null
    var brandId: String? = null
    var searchKeyword: String? = null
    var showAllType: String? = null
    var tagId: Long? = null
    var tagIdText: String? = null
    var sortOrder: String? = null
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents
    /**
     * onCreate overwrites this with the "add_margin" argument, which defaults to false, so it
     * stays true only when the fragment has no arguments.
     */
    private var addMargin = true
    /**
     * Stable ids are switched on in the initializer, before the adapter can be attached, since
     * RecyclerView rejects that change once an adapter has observers.
     */
    val productsAdapter // Default to grid
            : ProductGridAdapter

    init {
        productsAdapter = ProductGridAdapter()
        productsAdapter.setHasStableIds(true)
    }

    /**
     * Receives exactly the same pages as productsAdapter, so the list layout can take over without
     * reloading.
     */
    val compactProductsAdapter // For list view
            : ProductListAdapter

    init {
        compactProductsAdapter = ProductListAdapter()
        compactProductsAdapter.setHasStableIds(true)
    }

    /**
     * Replaced on each ProductsLoadedEvent; search results reuse the last set, and an empty set
     * hides the sort control.
     */
    val sortOptions = ArrayList<ProductsCategory.SortOption>()
    /**
     * These lazy values read the arguments on first use, which happens only after the fragment has
     * its arguments.
     */
    private val largeScreenEnabled by lazy {
        arguments?.getBoolean(ProductsCategoryArguments.LARGE_SCREEN_ENABLED) ?: false
    }
    /**
     * Used only when showAllType is "ChosenProducts", where it is the whole content and nothing is
     * loaded.
     */
    private val chosenProducts by lazy {
        arguments?.getParcelableArrayList<Product>(ProductsCategoryArguments.CHOSEN_PRODUCTS)
    }
    /**
     * The same list instance is kept for the fragment's life and is changed in onViewCreated,
     * where the "all" entry is put at its front.
     */
    private val categories by lazy {
        arguments?.getParcelableArrayList<StoreCategory>(ProductsCategoryArguments.CATEGORIES)
    }
    private val productIds by lazy {
        arguments?.getStringArrayList(ProductsCategoryArguments.PRODUCT_IDS)
    }
    /**
     * Filled from a loaded category's title; onViewCreated finds it non-empty only when this
     * instance's view is created again after a load.
     */
    var pageTitle = ""

    /**
     * The JvmName keeps the delegated property's getter from clashing with the getViewModel()
     * override, which has the same JVM signature.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: ProductsCategoryViewModel by viewModels()
    override fun getViewModel(): ProductsCategoryViewModel = viewModel
    /**
     * Scoped to the activity, so the filter state and results are shared with other screens and
     * survive this fragment.
     */
    internal val filtersViewModel by activityViewModels<FiltersSharedViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseFiltersBinding {
        val filtersBinding = BaseFiltersBinding.inflate(inflater, container, false)
        // Language words are bound before the binding is returned, so texts bound to them are
        // ready at first layout.
        filtersBinding.setLanguageWords(languageWords)
        return filtersBinding
    }

    /**
     * Both adapters get the same action callbacks; the click lambda is given 0 for the grid and 1
     * for the list, and each adapter has its own notify hook (onNotify for the grid, onNotifyAlt
     * for the list).
     */
    private fun setupAdapterCallbacks() {
        productsAdapter.onProductClick = { ProductClickLambda(0, this)(it) }
        productsAdapter.onProductAction = {
            onProductActionCallback(
                it
            )
        }
        // Notify me goes to the store shell (OpenNotifyMeSheetAction), which shows its sheet.
        productsAdapter.onNotify = AvailabilityNotifyLambda(this)
        productsAdapter.onProductActionAlt = {
            onProductActionAltCallback(
                it
            )
        }
        compactProductsAdapter.onProductClick = { ProductClickLambda(1, this)(it) }
        compactProductsAdapter.onProductAction = {
            onProductActionCallback(
                it
            )
        }
        compactProductsAdapter.onNotifyAlt = AvailabilityNotifyAltLambda(this)
        compactProductsAdapter.onProductActionAlt = {
            onProductActionAltCallback(
                it
            )
        }
    }

    /**
     * Hides the product content while the full loading view is shown; the end of a load hides the
     * loading view, but content visibility is decided again by the next loaded event.
     */
    fun showLoading() {
        binding?.loadingView?.visibility=View.VISIBLE
        binding?.contentView?.visibility=View.GONE
    }
    /**
     * Sends the current field values, so callers change categoryId, pagination or filters before
     * calling this.
     */
    fun loadProducts() {
        viewModel.getDataLocal(
            showAllType = showAllType,
            categoryId = categoryId,
            keyword = searchKeyword,
            tagId = tagId,
            sortBy = sortOrder,
            tagIdText = tagIdText,
            productIds = productIds,
        )
    }


    override fun handleAction(action: ArticlesResult) {
        // The base class handles the action first, then this screen applies its own view changes.
        super.handleAction(action)

        when (action) {
            is LoadingAction -> {
                val binding = binding
                
                // The branches split on whether the adapter already has items: with items, a
                // load swaps in the full loading view; with none, the pull-to-refresh spinner is
                // used instead. The end of a load clears both indicators.
                if (binding?.swipeRefresh?.isRefreshing == false && action.isLoading && productsAdapter.items.size > 0) {
                    showLoading()
                } else if (action.isLoading && productsAdapter.items.size == 0) {
                    binding?.swipeRefresh?.isRefreshing=true;
                } else if (!action.isLoading) {
                    binding?.loadingView?.visibility = View.GONE
                    binding?.swipeRefresh?.isRefreshing=false;
                }
            }
            is UpdateCategoryEvent -> {
                // A new category starts clean: shared filter state, the query, the selected
                // filters, the filter bar and the pagination are all reset before its first page
                // is requested.
                filtersViewModel.updateFilterState(false)
                FilterQueryBuilder.queryParams =LinkedHashMap()
                selectedFilters=null;
                binding?.filtersView?.applyFilterState(null,false,false,0)
                val model = viewModel
                model.pagination= BaseModel.Pagination()
                // The "offers" category keeps its string id; any other uses its numeric id, e.g.
                // numId 42 gives categoryId "42".
                categoryId = if (action.category.id == "offers"){
                    action.category.id.toString();
                }else{
                    action.category.numId.toString();
                }
                // Lets the coming search result decide again whether the filter bar shows.
                shouldResetFilters = true
                loadProducts()
            }
            is ProductsLoadedEvent -> {
                sortOptions.clear()
                sortOptions.addAll(action.productsCategory.sortOptions ?: ArrayList())
                
                binding?.sortView?.setSortingHidden(sortOptions.isEmpty())
                binding?.loadingView?.visibility = View.GONE
                
                // The previous title stays when the loaded category has none.
                action.productsCategory.category?.let { category ->
                    category.pageTitle?.let { title ->
                        pageTitle = title
                    }
                }
                // The parent receives the title only once one is known, so an empty title never
                // replaces the shell's current one.
                if (pageTitle.isNotEmpty()) sendActionToParent(SetTitleAction(pageTitle), false)
                
                action.productsCategory.data?.let { products ->
                    binding?.contentView?.visibility = if (products.isNotEmpty() || viewModel.pagination.currentPage > 1) View.VISIBLE else View.GONE
                    renderProducts(products)
                }
            }
            is SearchProductsLoadedEvent -> {
                binding?.loadingView?.visibility = View.GONE
                binding?.sortView?.setSortingHidden(sortOptions.isEmpty())
                
                binding?.contentView?.visibility = if (action.products.isNotEmpty() || viewModel.pagination.currentPage > 1) View.VISIBLE else View.GONE
                renderProducts(action.products)
                
                binding?.filtersView?.let { fView ->
                    if (shouldResetFilters) {
                        val hasFilters = action.filters?.isNotEmpty() == true
                        fView.binding.filtersContainer.visibility = if (hasFilters) View.VISIBLE else View.GONE
                        shouldResetFilters = false
                    }
                    
                    // A non-empty list shows the bar and sets its filters; setFilteredProducts is
                    // called even for an empty list.
                    action.filters?.let { filters ->
                        if (filters.isNotEmpty()) {
                            fView.binding.filtersContainer.visibility = View.VISIBLE
                            fView.setFilters(filters)
                        }
                        fView.setFilteredProducts(filters)
                        
                        // The active state and count come from selectedFilters, e.g. two selected
                        // filters pass true and 2, and null passes false and 0.
                        val isActive = selectedFilters != null && selectedFilters?.isNotEmpty() == true
                        fView.applyFilterState(selectedFilters, isActive, true, selectedFilters?.size ?: 0)
                    }
                }
            }
        }
    }

    private fun renderProducts(products: ArrayList<Product>) {
        // An empty later page keeps the products already shown.
        binding?.emptyView?.visibility = if (products.isNotEmpty() || viewModel.pagination.currentPage > 1) View.GONE else View.VISIBLE
        
        // On page 1 the list returns to the top; posting runs the scroll after the new items are
        // laid out.
        if (viewModel.pagination.currentPage == 1) {
            binding?.recyclerView?.post { binding?.recyclerView?.scrollToPosition(0) }
        }
        
        // The page number goes with the products, so each adapter can decide whether this page
        // replaces or extends what it holds.
        productsAdapter.submitPage(viewModel.pagination.currentPage, products)
        compactProductsAdapter.submitPage(viewModel.pagination.currentPage, products)
    }

    /**
     * Column layout depends on whether the device is a tablet and on the product cell's button
     * type.
     */
    fun setupGridLayoutManager() {
        binding?.recyclerView?.let { rv ->
            val layoutManager = rv.setupStaggeredGrid(
                productsAdapter,
                rv.context.isTablet(),
                AppThemeConfig.productCellStyle.buttonType
            )
            // A scroll listener is added only when paging is possible. ChosenProducts is a fixed
            // list passed in the arguments and never loads more pages. Each call replaces the
            // listener added before.
            rv.clearOnScrollListeners()
            if (showAllType != "ChosenProducts") {
                rv.addOnScrollListener(StaggeredScrollListener(layoutManager, this))
            }
        }
    }

    /**
     * Mirrors setupGridLayoutManager for the compact list adapter, with the linear scroll
     * listener.
     */
    fun setupLinearLayoutManager() {
        binding?.recyclerView?.let { rv ->
            val layoutManager = rv.setupListLayout(compactProductsAdapter)
            rv.clearOnScrollListeners()
            if (showAllType != "ChosenProducts") {
                rv.addOnScrollListener(LinearLayoutScrollListener(layoutManager, this))
            }
        }
    }

    override fun onViewReady() {
        setupAdapterCallbacks()
        // Chosen products are given to both adapters as page 0 and no request is made.
        if (showAllType == "ChosenProducts") {
            productsAdapter.submitPage(0, chosenProducts ?: ArrayList())
            compactProductsAdapter.submitPage(0, chosenProducts ?: ArrayList())
        } else {
            loadProducts()
        }
        
        binding?.apply {
            // The top margin comes from the add_margin argument read in onCreate.
            if (addMargin) {
                mainView.setMargins(top = resources.getDimension(R.dimen._20_sdp).toInt())
            }
            
            swipeRefresh.apply {
                setColorSchemeColors(themeColor)
                // The fixed list cannot be refreshed, since it has nothing to load.
                if (showAllType == "ChosenProducts") {
                    isEnabled = false
                }
                // A pull-to-refresh requests again with the current fields.
                setOnRefreshListener { loadProducts() }
            }
            
            // The "**" key path matches every layer of the animation, so the whole loading
            // animation takes the theme colour.
            loadingView?.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) { SimpleColorFilter(themeColor) }
            
            recyclerView.addItemDecoration(SpacingItemDecoration(dpToPixels(6f)))
            
            sortView?.apply {
                // Sorting is hidden for the fixed list, for offers and for brand screens, whatever
                // sort options arrive; a later ProductsLoadedEvent sets it again from its sort
                // options.
                setSortingHidden(showAllType == "ChosenProducts" || categoryId == "offers" || brandId != null)
                setOnSortingClick {
                    selectSort(showAllType, searchKeyword, categoryId, productIds, tagId, tagIdText)
                }
                // Tab clicks in the sort view go through the click lambda with index 2.
                setTabItemClickListener { ProductClickLambda(2, this@ProductsCategoryFragment)(it) }
            }
            
            // Product's Layout
            val preferenceLayout = ProductsLayoutPreferences(requireContext()).getLayoutOrientation()
            // The saved preference picks both the selected tab and the layout: Vertical gives tab
            // 0 and the grid, anything else tab 1 and the list.
            if (preferenceLayout == LayoutOrientation.Vertical) {
                sortView?.selectTab(0)
                setupGridLayoutManager()
            } else {
                sortView?.selectTab(1)
                setupLinearLayoutManager()
            }

            filtersView?.apply {
                // A chip opens the sheet for its filter alone, the filter button for all of them.
                onFilterClick = ProductFiltersLambda(this@ProductsCategoryFragment)
                onFiltersClick = FilterListLambda(this@ProductsCategoryFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsEvents.trackScreen("ProductsCategoryFragment", "منتجات التصنيف")
        // The offers tab's screen is made before the tab shows, and a result posted while its
        // view is not shown is not handed on: it loads again when it shows with no products.
        if (productsAdapter.items.isEmpty() && !viewModel.isLoading && showAllType != "ChosenProducts") loadProducts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filters' query is shared by the products screens: a new one starts without another's.
        if (savedInstanceState == null) FilterQueryBuilder.queryParams = LinkedHashMap()
        arguments?.let {
            categoryId =it.getString("item_id", null);
            itemId =categoryId;
            brandId =it.getString("brand_id", null);
            searchKeyword =it.getString("search_keyword", null);
            showAllType = it.getString("showAllType", null)
            // getLong returns 0 for a missing key, so 0 becomes null and no tag is sent; the same
            // key is also read as text below.
            tagId =it.getLong("tag_id").takeIf { it != 0L }
            tagIdText =it.getString("tag_id", null);
            addMargin = it.getBoolean("add_margin", false)
        }

        // A result under this key from the parent fragment (its sendActionToChild) is handled
        // as an action when it carries an UpdateCategoryEvent; any other result triggers a fresh
        // product load.
        parentFragmentManager.setFragmentResultListener("child_cation", this) { _, result ->
            (result.getParcelable<ArticlesResult>("child_cation") as? UpdateCategoryEvent)?.let { handleAction(it) } ?: loadProducts()
        }
    }
    override fun onDestroy() {
        // Leaves the shared filter state inactive for whatever screen comes next.
        filtersViewModel.updateFilterState(false)
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pageTitle.isNotEmpty()) {
            lifecycleScope.launch {
                // Clears any refresh spinner left on the recreated view after a fixed wait.
                delay(1500)
                binding?.swipeRefresh?.isRefreshing = false
            }
            // The screen shown again gives the store shell its title back (after the one its
            // arguments give, which onStart sends).
            lifecycleScope.launch(block = DelayedRefreshCoroutine(this))
        }

        // New filter results reset pagination and reload from page one (FiltersResultLambda builds
        // their query), and they mark the filter bar for re-evaluation.
        filtersViewModel.filterResults.observe(viewLifecycleOwner, Observer {
            shouldResetFilters = true
            viewModel.pagination = BaseModel.Pagination()
            FiltersResultLambda(this)(it)
        })
        categories?.apply {
            if (isNotEmpty()) {
                binding?.tabLayout?.apply {
                    visibility = View.VISIBLE

                    // A child's tab loads that child's products.
                    addOnTabSelectedListener(TabStyleListener(this@ProductsCategoryFragment, 2))
                }
                binding?.tabLayout?.apply {
                    // Falls back to white when the app data gives no selected colour.
                    setSelectedTabIndicatorColor(
                        (appData.assistantBar?.categoryBar?.selectedItemColor ?: Color.WHITE).toInt()
                    )
                    // Old tabs are removed first, so building the tabs again for a recreated view
                    // does not duplicate them.
                    removeAllTabs()
                    binding?.tabLayout?.apply {
                        val allCategory = StoreCategory(
                            id = "-1",
                            name = LanguageWordsHelper.getWord(languageWords, "all") as String,
                        )
                        // Removing any "-1" entry before inserting keeps one "all" tab, e.g. [A,
                        // B] becomes [all, A, B] and stays so on a second pass.
                        categories?.removeIf { it.id == allCategory.id }
                        categories?.add(0, allCategory)
                        categories?.forEach { category ->
                            category.name?.let { name ->
                                val tab = newTab()
                                val viewId = View.generateViewId()
                                // Falls back to the app's unselected text colour when the app data
                                // gives none.
                                val textColor = appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt()
                                    ?: requireContext().resolveColor(R.color.text_unselected)
                                tab.customView = ViewBuilders.createTextView(
                                    context,
                                    name,
                                    viewId,
                                    17,
                                    TextUtils.TruncateAt.END,
                                    1,
                                    textColor,
                                    dpToPixels(3f),
                                    dpToPixels(8f),
                                    FontTypeface.MEDIUM,
                                    14f,
                                    LayoutSize.WRAP,
                                    LayoutSize.WRAP
                                )
                                // Each tab carries its category as its tag.
                                tab.tag = category
                                addTab(tab)
                            }
                        }
                        ViewBuilders.setTabSpacing(this, -10)
                    }
                }
            }

        }
    }

    /**
     * Opens the sort sheet for the list these arguments name (ProductsCategoryArgumentsLambda
     * index 4); the chosen order reloads it (SortOptionLambda).
     */
    private fun selectSort(
        showAllType: String?,
        searchKeyword: String?,
        categoryId: String?,
        productIds: ArrayList<String>?,
        tagId: Long?,
        tagIdText: String?,
    ) {
        // The passed values are not read here; the lambda works from the fragment itself.
        ProductsCategoryArgumentsLambda(4, this)()
    }

    /** Swaps each filter for the selected filter that has the same label. */
    private fun customizeFilters(filters: ArrayList<BaseModel.Filter>) {
        // Changes the list in place; for each filter the first selected one with the same label
        // replaces it, e.g. [Color, Size] with selected [Size*] becomes [Color, Size*], and a null
        // selection leaves it unchanged.
        filters.forEachIndexed { index, filter ->
            selectedFilters?.find {
                it.label == filter.label
            }?.let {
                filters[index] = it
            }
        }
    }

    companion object {
        /** The filter lambdas' name for customizeFilters. */
        fun syncFiltersWithSelected(fragment: ProductsCategoryFragment, filters: ArrayList<BaseModel.Filter>) =
            fragment.customizeFilters(filters)
    }
}
