package com.elmerio.features.store.categories.subControllers

import app.databinding.FragmentCategoriesBinding
import app.settings.SettingsStore
import app.categories.CategoryAdapter
import app.storecategories.CategoriesLoadedCallback
import app.storecategories.CategoryList
import app.actions.LoadingAction
import app.actions.ArticlesResult
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.y
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.StoreFragment
import com.elmerio.features.store.categories.CategoriesFragmentDirections
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Category list for the store tab; a tap either opens nested categories or asks the parent
 * StoreFragment to switch the visible content.
 */
@AndroidEntryPoint
class DefaultCategoriesFragment :
    Hilt_DefaultCategoriesFragment<FragmentCategoriesBinding, CategoriesViewModel>() {

    private val viewModel: CategoriesViewModel by viewModels()
    /**
     * Stable ids let the RecyclerView keep item views across the full refresh done with
     * notifyDataSetChanged.
     */
    private val categoriesAdapter = CategoryAdapter(isPage = false).apply { setHasStableIds(true) }

    @Inject
    lateinit var settingsStore: SettingsStore
    @Inject
    lateinit var languageWords: LanguageWords
    private var categories: ArrayList<StoreCategory>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentCategoriesBinding.inflate(inflater, container, false)

    override fun createViewModel(): BaseViewModel = viewModel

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

    override fun initAdapter() {
        super.initAdapter()

        categoriesAdapter.onItemClickListener = { category ->
            if (category.hasItems() || category.hasSubCategories()) {
                // The category is stored on the shared view model before navigating, so the nested
                // screen can read it as well as the navigation argument.
                viewModel.selectedPaginationCategory = category
                val direction =
                    CategoriesFragmentDirections.actionCategoriesFragmentToNestedCategoriesFragment(
                        category
                    )
                findNavController().navigate(direction)
            } else {
                // Leaf categories stay on this screen; only the tapped row is redrawn, at its
                // stored categoryPosition.
                categoriesAdapter.notifyItemChanged(category.categoryPosition)
                (parentFragment as? StoreFragment)?.apply {
                    updateVisibleFragment(category)
                    updateUserAffinity(category = category)
                }
            }
        }
    }

    override fun setupView() {
        binding?.apply {
            recyclerView.adapter = categoriesAdapter
            L1.a_2.b(recyclerView.context, 2131231580)?.let { drawable ->
                val divider = y(recyclerView.context)
                divider.a = drawable
                recyclerView.i(divider)
            }

            swipeRefresh.setOnRefreshListener {
                // Pull-to-refresh passes true to getCategories, while the first load below passes
                // false.
                viewModel.launchSafe(
                    viewModel.repository.getCategories(true),
                    CategoriesLoadedCallback(viewModel, 0)
                )
            }
        }

        // The initial load runs every time setupView runs; the swipe spinner follows LoadingAction
        // through handleAction.
        viewModel.launchSafe(
            viewModel.repository.getCategories(false),
            CategoriesLoadedCallback(viewModel, 0),
        )
    }
}
