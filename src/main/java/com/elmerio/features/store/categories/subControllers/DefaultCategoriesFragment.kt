package com.elmerio.features.store.categories.subControllers

import app.databinding.FragmentCategoriesBinding
import app.storage.SchemaStore as SettingsStore
import app.categories.CategoryAdapter
import app.storecategories.CategoriesLoadedCallback
import app.categories.CategoryList
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.events.AnalyticsEvents
import app.ui.callbacks.openDefaultCategory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.elmerio.R

/**
 * The default design of the categories screen: the categories in a list; a tap on a category
 * with sub-categories opens its row to show them, a tap on any other opens its products.
 */
@AndroidEntryPoint
class DefaultCategoriesFragment :
    Hilt_DefaultCategoriesFragment<FragmentCategoriesBinding, CategoriesViewModel>() {

    @get:JvmName("viewModelDelegate") private val viewModel: CategoriesViewModel by viewModels()
    /**
     * Stable ids let the RecyclerView keep item views across the full refresh done with
     * notifyDataSetChanged.
     */
    private val categoriesAdapter = CategoryAdapter(false).apply { setHasStableIds(true) }

    @Inject
    lateinit var settingsStore: SettingsStore
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var analyticsEvents: AnalyticsEvents
    var categories: ArrayList<StoreCategory>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoriesBinding = FragmentCategoriesBinding.inflate(inflater, container, false)

    override fun getViewModel(): CategoriesViewModel = viewModel

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                binding?.swipeRefresh?.isRefreshing = action.isLoading
            }
            is CategoryList -> {
                // This keeps a reference to the action's list, so the reordering and hasThirdLevel
                // flags below also change action.categories.
                categories = action.categories

                // Move "offers" category to the front of the list
                categories?.find { it.id == "offers" }?.let { offersCategory ->
                    categories?.remove(offersCategory)
                    // The offers entry is removed before it is re-added at index 0, so it appears
                    // exactly once; with no "offers" id the order is left unchanged.
                    categories?.add(0, offersCategory)
                }

                // Set hasThirdLevel for categories that have sub-items in their items
                categories?.forEach { parentCategory ->
                    // Find the first child that has its own items (level 3)
                    parentCategory.items?.find {
                        // A child counts as third level only when its own items list is non-empty;
                        // a null or empty list leaves both flags unset.
                        it.items?.isNotEmpty() == true
                    }?.let { childCategory ->
                        parentCategory.hasThirdLevel = true
                        childCategory.hasThirdLevel = true
                    }
                }

                // The input has already been reordered and flagged, so the offers entry stays
                // first and the flags carry into the two-level copy.
                val twoLevelCategories = StoreCategory.extractFirstTwoLevels(action.categories)
                // Update the adapter with new data
                categoriesAdapter.run {
                    // A null result leaves the adapter showing its previous items instead of
                    // clearing them.
                    twoLevelCategories?.let {
                        this.items.apply {
                            clear()
                            addAll(it)
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        categoriesAdapter.itemClickListener = { item ->
            val category = item as StoreCategory
            if (category.hasItems()) {
                // A category with sub-categories opens (or closes) its row to show them; only the
                // tapped row is redrawn, at its stored categoryPosition.
                category.isOpen = !category.isOpen
                categoriesAdapter.notifyItemChanged(category.categoryPosition)
            } else {
                // Any other category opens its products (ViewCallbackLambda case 25).
                openDefaultCategory(this, category)
            }
        }
    }

    override fun onViewReady() {
        initAdapter()
        binding?.apply {
            recyclerView.adapter = categoriesAdapter
            AppCompatResources.getDrawable(recyclerView.context, R.drawable.divider)?.let { drawable ->
                val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
                divider.setDrawable(drawable)
                recyclerView.addItemDecoration(divider)
            }

            swipeRefresh.setOnRefreshListener {
                // Pull-to-refresh passes true to getCategories, while the first load below passes
                // false.
                viewModel.launchWithCallbacks(
                    viewModel.repository.loadCategories(true),
                    onSuccess = CategoriesLoadedCallback(viewModel, 0)
                )
            }
        }

        // The initial load runs every time setupView runs; the swipe spinner follows LoadingAction
        // through handleAction.
        viewModel.launchWithCallbacks(
            viewModel.repository.loadCategories(false),
            onSuccess = CategoriesLoadedCallback(viewModel, 0),
        )
    }
}
