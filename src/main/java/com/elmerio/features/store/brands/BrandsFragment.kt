/*
 * Lists the store's brands in a pull-to-refresh staggered grid with a search field and two icon
 * tabs above it. onViewReady builds the tabs, spaces and sizes the recycler view, attaches the
 * search listeners and then asks the view model for brands with an empty query. Each
 * GetBrandsSuccess is put into both brandsAdapter, which the recycler view shows, and
 * filteredBrandsAdapter. Their items are replaced when the view model's pagination.currentPage is
 * 1 and appended otherwise. The layoutManager field is reassigned by setupRecyclerView and handed
 * to the scroll listener it adds, so both work on the same manager.
 */
package com.elmerio.features.store.brands

import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.codePointToString
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels
import app.filters.themeColor
import brandsearch.BrandsScrollListener
import app.brands.search.GetBrandsSuccess
import app.brands.search.SearchKeyListener
import app.brands.search.SearchTextWatcher
import brandcells.BrandAdapter
import app.brands.search.BrandsFragmentCallback
import app.brands.search.BrandsFragmentCallback2
import app.brands.search.BrandsFragmentCallback3
import app.databinding.BaseSearchBinding
import app.events.AnalyticsEvents
import com.elmerio.utils.SpacingItemDecoration
import tabs.TabItemView as TabTextView
import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class BrandsFragment : Hilt_BrandsFragment<BaseSearchBinding, BrandsViewModel>() {

    @get:JvmName("viewModelDelegate") internal val viewModel by viewModels<BrandsViewModel>()
    override fun getViewModel() = viewModel

    @Inject
    internal lateinit var languageWords: LanguageWords

    @Inject
    internal lateinit var analyticsEvents: AnalyticsEvents

    private val brandsAdapter = BrandAdapter(3)
    internal val filteredBrandsAdapter = BrandAdapter(4)
    /**
     * Starts as a 3-span grid but is replaced by the width-based manager each time
     * setupRecyclerView runs.
     */
    internal var layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

    /**
     * Built only when first read; setupRecyclerView removes it from the recycler view before
     * rebuilding the layout.
     */
    internal val itemDecoration: RecyclerView.ItemDecoration? by lazy {
        SpacingItemDecoration(10, 10, 10, 10)
    }


    private fun setEmptyStateVisible(visible: Boolean) {
        binding?.emptyState?.isVisible = visible
    }


    internal fun setupRecyclerView() {
        binding?.apply {
            itemDecoration?.apply { recyclerView.removeItemDecoration(this@apply) }
            recyclerView.apply {
                removeAllViews()
                layoutManager = null
                val displayMetrics = context.resources.displayMetrics
                val widthDp = displayMetrics.widthPixels / displayMetrics.density
                val itemWidthDp = 120
                // Span count is the screen width in dp divided by 120, truncated: 1080 px at
                // density 2.75 is about 392.7 dp, giving 3 columns, and a screen 800 dp wide gives
                // 6.
                val spanCount = (widthDp / itemWidthDp).toInt()
                layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply {
                    // Inside recyclerView.apply a plain layoutManager means the RecyclerView's, so
                    // the qualifier is needed to store the new manager in the fragment's field,
                    // which the scroll listener below then receives.
                    this@BrandsFragment.layoutManager = this
                }
                adapter = brandsAdapter
                addOnScrollListener(BrandsScrollListener(this@BrandsFragment, this@BrandsFragment.layoutManager))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                // Elvis binds tighter than &&, so a missing binding or view gives false and skips
                // this branch. A load starting with brands shown and no pull-refresh in progress
                // shows emptyState, a load with no brands turns the spinner on, and a finished
                // load hides both; a load starting during a pull-refresh with brands shown matches
                // no branch.
                if (binding?.swipeRefresh?.isRefreshing?.not() ?: false && action.isLoading && brandsAdapter.items.size > 0) {
                    setEmptyStateVisible(action.isLoading)
                } else if (action.isLoading && brandsAdapter.items.size == 0) {
                    binding?.swipeRefresh?.isRefreshing = true
                } else if (action.isLoading.not()) {
                    setEmptyStateVisible(false)
                    binding?.swipeRefresh?.isRefreshing = false
                }
            }

            is GetBrandsSuccess -> {
                // Both adapters receive the same page in the same way: page 1 replaces their items
                // with one full notify, and a later page appends and notifies only the inserted
                // range.
                brandsAdapter.apply {
                    val currentPage = viewModel.pagination.currentPage
                    val newItems = action.brands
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

                filteredBrandsAdapter.apply {
                    val currentPage = viewModel.pagination.currentPage
                    val newItems = action.brands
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

                // Visibility reflects all brands held by the list, so an empty later page keeps
                // earlier items shown.
                binding?.recyclerView?.isVisible = brandsAdapter.items.isNotEmpty()
                binding?.emptyContainer?.isVisible = brandsAdapter.items.isEmpty()
                setEmptyStateVisible(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so each time the brands screen comes back into view.
        analyticsEvents.trackScreen("BrandsFragment", "العلامات التجارية")
        // The brands tab's screen is made, and its first load started, while the tab is hidden
        // at the store's start, and that load's answer is lost with the hidden view: an empty
        // list loads again when the tab shows, as the wishlist does.
        if (brandsAdapter.items.isEmpty() && !viewModel.isLoading) viewModel.reset()
    }

    override fun onStart() {
        super.onStart()
        // Cast as a nullable String, so a missing "brands" key gives a null title.
        sendActionToParent(
            SetTitleAction(
                languageWords.common.titles["brands"] as String?
            ),
            false
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BaseSearchBinding {
        return BaseSearchBinding.inflate(inflater, parent, false).apply {
            words = languageWords
        }
    }

    private fun setupListeners() {
        // A brand tapped in either list opens its products (fragmentBrand).
        brandsAdapter.apply {
            onItemClick = BrandsFragmentCallback2(this@BrandsFragment)
        }

        filteredBrandsAdapter.apply {
            onItemClick = BrandsFragmentCallback3(this@BrandsFragment)
        }
    }

    override fun onViewReady() {
        setupListeners()
        binding?.apply {
            swipeRefresh.setOnRefreshListener { viewModel.reset() }
            // Add space between items
            val spaceSize = 5f.dpToPixels()
            recyclerView.addItemDecoration(
                SpacingItemDecoration(spaceSize, spaceSize, spaceSize, spaceSize)
            )
            // Fixed size lets adapter changes skip re-measuring the recycler view, and up to 20
            // off-screen item views are kept for reuse while scrolling.
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(20)
        }

        val tabsItems = ArrayList<String>()
        // Each tab label is one character built from a code point and drawn with the icon font set
        // on the tab below.
        tabsItems.add(codePointToString(59871))
        tabsItems.add(codePointToString(59687))

        binding?.tabView?.apply tabs@{
            tabsItems.forEachIndexed { index, textString ->
                val item = TabTextView(context, null).apply {
                    id = index
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                    setPadding(8f.dpToPixels(), 8f.dpToPixels(), 8f.dpToPixels(), 8f.dpToPixels())
                    layoutParams = createLinearLayoutParams(
                        widthValue = LayoutSize.FILL,
                        heightValue = LayoutSize.FILL,
                        weight = 1f
                    ).apply {
                        setMargins(
                            1f.dpToPixels(),
                            1f.dpToPixels(),
                            1f.dpToPixels(),
                            1f.dpToPixels(),
                        )
                    }

                    typeface = Typeface.create(Typeface.createFromAsset(getContext().getAssets(), "fonts/sallaicons.ttf"), Typeface.NORMAL)
                    textSize = 15F
                    // This second padding call replaces the 8 dp padding set above, leaving 16 dp
                    // at the sides and 8 dp at top and bottom.
                    setPadding(16f.dpToPixels(), 8f.dpToPixels(), 16f.dpToPixels(), 8f.dpToPixels())
                    text = textString
                    setOnClickListener(this@tabs)
                }
                addView(item)
                // Besides being added as a child, each tab is kept in the tab view's items list,
                // which is how the first tab is reached for its selected style below.
                items.add(item)
            }
            // The first tab starts selected
            items[0].apply {
                setTextColor(Color.WHITE)
                background = ViewFactory.createGradientDrawable(
                    cornerRadius = 8f.dpToPixels().toFloat(),
                    fillColor = themeColor
                )
            }
        }
        // Tab 0 shows the brands as a grid, tab 1 as a list.
        binding?.tabView?.argTabItemClick = BrandsFragmentCallback(this)

        setupRecyclerView()

        binding?.apply {
            // State shared with SearchTextWatcher: the flag starts false and the text starts
            // empty, and wrapping them in Ref holders lets the watcher change values this method
            // also holds.
            val state = Ref.BooleanRef()
            val text = Ref.ObjectRef<String?>().apply {
                element = ""
            }

            searchEditText.apply {
                addTextChangedListener(SearchTextWatcher(state, text, this@BrandsFragment))
                setOnKeyListener(SearchKeyListener(this))
            }
        }

        // The first load uses an empty query and is started last, once the adapters, recycler view
        // and listeners are in place.
        viewModel.loadBrands("")
    }

}
