/*
 * Shows store categories in a configurable layout: an optional tab row on top, an optional side
 * list, and a main list. `onViewReady` asks the view model to load categories. Results come back
 * through `handleAction`, where a loaded model stores its `design` in the shared field, shows or
 * hides the menus, and then calls `handleAction` again with a top-menu, side-menu or plain list
 * action. Those in turn end in a `CategoriesListAction` that sorts and shows the main list.
 * Tapping a category pushes a products list or a category details page, depending on the design
 * type. The toolbar also offers search and a QR scanner guarded by a camera permission request.
 */
package com.elmerio.features.store.categories.subControllers

import app.actions.LoadingAction
import app.base.state.ArticlesResult as MasterAction
import app.actions.ViewPushRemoteAction
import adapters.CustomCategoriesAdapter
import adapters.CustomCategoryDiffCallback
import app.ui.categories.CategoriesAdapter as SideMenuCategoriesAdapter
import app.events.AnalyticsEvents
import android.Manifest
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import categoryactions.CategoriesListAction
import app.categories.CustomCategory as CategoriesLoadedAction
import categoryactions.SideMenuCategoriesAction
import categoryactions.TopMenuCategoriesAction
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.CustomCategoriesModel.CategoriesDesign
import com.elmerio.models.LanguageWords
import com.elmerio.models.Page
import com.elmerio.models.PageData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListScreenBindingBase
import decorations.BottomSpaceItemDecoration
import decorations.DrawableDividerDecoration
import com.elmerio.utils.SpacingItemDecoration
import app.filters.LayoutSize
import app.filters.dpToPixels
import app.filters.resolveDimension as getColorCompat
import app.filters.applyFont as setTypeface
import app.filters.snackBar
import app.views.ViewBuilders
import javax.inject.Inject

@AndroidEntryPoint
class CustomDesignCategoriesFragment : Hilt_CustomDesignCategoriesFragment<ListScreenBindingBase, CategoriesViewModel>() {

    @get:JvmName("viewModelDelegate") private val viewModel: CategoriesViewModel by viewModels()
    /**
     * Set only when a CategoriesLoadedAction is handled. The tab listeners,
     * `applySelectedTextColor` and the top-menu and list handlers read it, so reaching them before
     * the first load throws UninitializedPropertyAccessException.
     */
    lateinit var design : CategoriesDesign

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    // Permissions requested before opening the QR scanner
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Gives the selected tab bold text in the design's selected color, falling back to the
     * `primary_slightly_dark` resource when the design has none.
     */
    fun applySelectedTextColor(tv: TextView) {
        tv.setTypeface(FontTypeface.BOLD)
        tv.setTextColor(
            design.selectedCategoryColor?.toInt()
                ?: tv.getColorCompat(R.color.primary_slightly_dark)
        )
    }


    override fun handleAction(action: MasterAction) {
        // The base handling runs first, then this fragment's own cases; action types not matched
        // below get only the base handling.
        super.handleAction(action)

        when (action) {
            is LoadingAction -> {
                binding?.refreshLayout?.isRefreshing = action.isLoading
            }

            is CategoriesLoadedAction -> {

                // Nothing is applied if the binding is gone, for example after the view was
                // destroyed.
                binding?.let { binding->
                    action.model.let { data ->
                        data.design?.let {
                            // The adapter's design is updated only when the model carries one, so
                            // a model without a design leaves the adapter on its previous design
                            // while the field below falls back to a default CategoriesDesign.
                            categoriesAdapter.updateDesign(it)
                        }
                        val defaultCategories = data.categories ?: arrayListOf()
                        design = data.design ?: CategoriesDesign()
                        binding.customToolbar?.setCategoriesUI(design)
                        // The flags are nullable, and comparing with true treats null as hidden.
                        binding.tabLayout.isVisible = design.showTopMenu == true
                        binding.appBarDivider.isVisible = design.showTopMenu == true
                        binding.secondaryRecyclerView.isVisible = design.showSideMenu == true
                        // The side menu takes a quarter of the width when shown
                        binding.guideline.layoutParams =
                            (binding.guideline.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                // For example, on a parent 1080 px across, 0.25 places the
                                // guideline at 270 px, while 0 collapses the side area.
                                guidePercent = if (design.showSideMenu == true) 0.25f else 0f
                            }
                        if (design.showTopMenu == true) {
                            // Selecting a tab routes that category's subcategories either into the
                            // side menu or straight to the main list, mirroring the branch chosen
                            // for the top level below.
                            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    (tab.customView as? TextView)?.let { tv ->
                                        applySelectedTextColor(tv)
                                    }

                                    (tab.tag as? CustomCategoriesModel.CustomCategory)?.let { category ->
                                        val subCategories = category.subCategories ?: arrayListOf()
                                        if (design.showSideMenu == true) {
                                            handleAction(
                                                SideMenuCategoriesAction(
                                                    categories = subCategories,
                                                    design = design
                                                )
                                            )
                                        } else {
                                            handleAction(CategoriesListAction(subCategories))
                                        }
                                    }
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab) {
                                    // Clears the tab view's background and restores the medium
                                    // typeface and unselected color set when the tab was built.
                                    tab.view.background = null
                                    (tab.customView as? TextView)
                                        ?.let { tv->
                                            tv.setTypeface(FontTypeface.MEDIUM)
                                            tv.setTextColor(design.unselectedCategoryColor?.toInt() ?: tv.getColorCompat(R.color.primary_slightly_dark))
                                        }
                                }

                                override fun onTabReselected(tab: TabLayout.Tab) {
                                }
                            })
                            // The top level fills the tabs; the list content then follows from tab
                            // selection through the listener above.
                            handleAction(
                                TopMenuCategoriesAction(
                                    categories = defaultCategories,
                                    unselectedCategoryColor = design.unselectedCategoryColor,
                                    showSideMenu = design.showSideMenu ?: false
                                )
                            )
                        } else {
                            // Without a top menu, the full category list goes either to the side
                            // menu or directly to the main list.
                            if (design.showSideMenu == true) {
                                handleAction(
                                    SideMenuCategoriesAction(
                                        categories = defaultCategories,
                                        design = design
                                    )
                                )
                            } else {
                                handleAction(CategoriesListAction(defaultCategories))
                            }
                        }


                    }
                }

            }

            is TopMenuCategoriesAction -> {
                // Called with a null binding, this does nothing.
                binding?.tabLayout?.let {

                    it.setSelectedTabIndicatorColor(
                        design.selectedCategoryColor?.toInt() ?: Color.WHITE
                    )
                    // Existing tabs are removed first so that repeated loads, such as pull to
                    // refresh, rebuild the row instead of appending to it.
                    it.removeAllTabs()
                    // A category whose settings or title is null gets no tab.
                    action.categories.forEach { category ->
                        category.settings?.title?.let { title ->

                            it.addTab(
                                it.newTab()
                                    .setCustomView(
                                        ViewBuilders.createTextView(
                                            context = it.context,
                                            text = title,
                                            id = View.generateViewId(),
                                            gravity = Gravity.CENTER,
                                            truncateAt = TextUtils.TruncateAt.END,
                                            maxLines = 1,
                                            textColorValue = design.unselectedCategoryColor?.toInt()
                                                ?: it.getColorCompat(R.color.primary_slightly_dark),
                                            paddingVertical = 3f.dpToPixels,
                                            paddingHorizontal = 8f.dpToPixels,
                                            fontTypeface = FontTypeface.MEDIUM,
                                            textSize = 14f,
                                            width = LayoutSize.WRAP,
                                            height = LayoutSize.WRAP
                                        )
                                    )
                                    .apply {
                                        // The category is stored as the tab's tag so onTabSelected
                                        // can recover it and read its subcategories.
                                        tag = category
                                    }
                            )
                        }
                    }
                    // The tab spacing is applied after all tabs are added, so it covers each new
                    // tab.
                    ViewBuilders.setTabSpacing(it, -25)
                }
            }

            is SideMenuCategoriesAction -> {
                // The side menu opens on the first category already marked selected. If none is
                // marked, the first one is marked selected and used; an empty list yields no
                // subcategories.
                binding?.let { binding ->
                    ((action.categories.firstOrNull { it.isSelected } ?: action.categories.firstOrNull()?.apply {
                        // The flag is written into the model itself, so later side-menu actions
                        // with the same list find this category as the selected one.
                        isSelected = true
                    })?.subCategories ?: arrayListOf())
                        .also {


                            // An empty subcategory list shows the empty state and hides the main
                            // list; CategoriesListAction below sets the same pair again.
                            binding.emptyState.isVisible = it.isEmpty()

                        binding.recyclerView.isVisible = it.isNotEmpty()

                            binding.guideline.layoutParams =
                                (binding.guideline.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                    // The guideline here depends on whether any side categories
                                    // exist. For example, an empty list collapses the side area to
                                    // 0 even when the design enables the side menu.
                                    guidePercent = if (action.categories.isNotEmpty()) 0.25f else 0f
                                }
                            handleAction(CategoriesListAction(it))

                            // The handler is replaced on every side-menu action and reads
                            // `action.design`, not the `design` field, so taps follow the design
                            // sent with the latest side-menu action.
                            subCategoriesAdapter.onSelect = {
                                when (action.design.design) {
                                    // The Default design pushes a products list for the tapped
                                    // category; any other design pushes category details. Both log
                                    // the page event before pushing.
                                    CategoriesDesign.Design.Default -> {
                                        sendActionToParent(
                                            action = ViewPushRemoteAction(
                                                page = Page.ProductsList(
                                                    page = PageData().apply {
                                                        this.id = it._id.toInt()
                                                        this.title = it.name
                                                    }
                                                ).also { page ->
                                                    page.logEvent(analyticsEvents)
                                                }
                                            )
                                        )
                                    }

                                    else -> {
                                        sendActionToParent(
                                            action = ViewPushRemoteAction(
                                                page = Page.CategoryDetails(
                                                    page = PageData().apply {
                                                        this.id = it._id.toInt()
                                                        this.title = it.name
                                                    }
                                                ).also { page ->
                                                    page.logEvent(analyticsEvents)
                                                }
                                            )
                                        )
                                    }
                                }
                            }


                            // The side adapter receives the parent categories; the subcategories
                            // of the chosen one go to the main list above.
                            subCategoriesAdapter.updateItems(action.categories, action.design)
                        }
                }
            }

            is CategoriesListAction -> {
                binding?.let {
                    it.emptyState.isVisible = action.categories.isEmpty()
                    it.recyclerView.isVisible = action.categories.isNotEmpty()
                }
                // Sorts the action's own list in place by sortOrder before display. For example,
                // orders 3, 1, 2 become 1, 2, 3, and because the sort is stable, entries with
                // equal orders keep their incoming order.
                action.categories.sortWith(compareBy<CustomCategoriesModel.CustomCategory> { item -> item.sortOrder })
                // submitList hands the list to the diff-based adapter, which compares it with the
                // current items using CustomCategoryDiffCallback.
                categoriesAdapter.submitList(action.categories)
                // Unlike the side-menu handler, this reads the `design` field when the tap
                // happens, so it follows the most recently loaded design.
                categoriesAdapter.onSelect = { category ->
                    when (design.design) {
                        CategoriesDesign.Design.Default -> {
                            sendActionToParent(
                                action = ViewPushRemoteAction(
                                    page = Page.ProductsList(
                                        page = PageData().apply {
                                            this.id = category._id.toInt()
                                            this.title = category.name
                                        }
                                    ).also { page->
                                        page.logEvent(analyticsEvents)
                                    }
                                )
                            )
                        }
                        else -> {
                            sendActionToParent(
                                action = ViewPushRemoteAction(
                                    page = Page.CategoryDetails(
                                        page = PageData().apply {
                                            this.id = category._id.toInt()
                                            this.title = category.name
                                        }
                                    ).also { page->
                                        page.logEvent(analyticsEvents)
                                    }
                                )
                            )
                        }
                    }

                }
            }
        }
    }

    override fun getViewModel(): CategoriesViewModel = viewModel

    /**
     * The launcher is registered as a field initializer, before the fragment is created. If any
     * requested permission is denied, a snackbar asks the user to enable the camera. If all are
     * granted, nothing opens, so the user has to tap the QR button again.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results: Map<String, Boolean> ->
        if (results.values.any { granted -> !granted }) {
            binding?.let { binding ->
                binding.root.snackBar(
                    binding.root.context.getString(R.string.enable_camera_activity_permission)
                )
            }

        }
    }

    /**
     * The adapter starts with a default design so it can bind before the first load supplies a
     * real one.
     */
    val categoriesAdapter = CustomCategoriesAdapter(CustomCategoryDiffCallback).apply {
        design = CategoriesDesign()
    }
    val subCategoriesAdapter = SideMenuCategoriesAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ListScreenBindingBase.inflate(inflater, container, false).apply {
        mLanguageWords = this@CustomDesignCategoriesFragment.languageWords
    }

    override fun onViewReady() {
        // The first load passes false, and pull to refresh passes true. Results arrive through
        // handleAction, where LoadingAction drives the refresh spinner.
        viewModel.loadCategories(false)
        binding?.let { binding ->
            binding.refreshLayout.setOnRefreshListener {
                viewModel.loadCategories(true)
            }
            // Item decorations add 12 dp below each item and a 32 dp space as configured by
            // BottomSpaceItemDecoration. The main list shows `categoriesAdapter`, which
            // CategoriesListAction fills.
            binding.recyclerView.apply {
                addItemDecoration(
                    SpacingItemDecoration(
                        bottom = 12f.dpToPixels
                    )
                )
                addItemDecoration(
                    BottomSpaceItemDecoration(height = 32f.dpToPixels)
                )
                adapter = categoriesAdapter
            }
            binding.secondaryRecyclerView.apply {
                adapter = subCategoriesAdapter
                // The dashed divider is added only if the drawable resolves. Otherwise, the side
                // list shows no dividers.
                AppCompatResources
                    .getDrawable(requireContext(), R.drawable.dashed_line_with_center_circle)
                    ?.let {
                        addItemDecoration(DrawableDividerDecoration(it))
                    }
            }
        }

        binding?.let { binding ->
            binding.customToolbar.apply {
                setSearchClick(onSearchClick = {
                    sendActionToParent(
                        action = ViewPushRemoteAction(page = Page.Search())
                    )
                })
                setOnQrCodeClicked {
                    // The scanner opens directly when the camera permission is already granted.
                    // Otherwise the permission request is launched, and its result only reports a
                    // denial.
                    when (permissionGranted(Manifest.permission.CAMERA)) {
                        true -> {
                            sendActionToParent(
                                action = ViewPushRemoteAction(page = Page.QrScanner())
                            )
                        }

                        else -> {
                            cameraPermissionLauncher.launch(cameraPermissions)
                        }
                    }

                }
            }
        }

    }


}
