/*
 * Shows the store home page: a list of home sections under a search toolbar, with two other panes
 * that replace the list for a brands tab or a product category tab. Taps on the list and toolbar
 * become view-model commands. listen collects each uiState and replays it as five actions through
 * handleAction, which sets the refresh spinner, the list, the category tabs, the branch (scope)
 * and the visible pane. Scope handling chooses a stored, server-selected or absent scope and can
 * open a branches sheet, whose choice is stored in scopeShared and sent back as a command.
 * onViewReady must run first, since it wires the callbacks and starts collecting.
 */
package com.elmerio.features.store.homePage

import app.filters.EllipsizeMode
import app.filters.spToPx
import app.events.AnalyticsEvents
import com.elmerio.utils.SpacingItemDecoration
import decorations.VerticalSpacingDecoration
import app.productscategory.events.ProductsCategoryArguments
import app.productscategory.events.UpdateCategoryEvent
import events.ScreenStoppedEvent
import app.databinding.HomePageBinding
import app.storage.StoreScopeShared
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import homeactions.CategoriesLoadedAction
import homeactions.CategorySelectedAction
import homeactions.ScopesLoadedAction
import homeactions.LocationRefreshAction
import homeactions.NavigateToSearchAction
import homeactions.OpenBrandAction
import homeactions.OpenArticleAction
import homeactions.ShowAllCategoriesAction
import app.actions.OpenProductAction
import app.actions.NavigateFromDeepLinkingAction
import app.actions.AssistantBarAction
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import adapters.HomeAdapter
import app.base.state.ArticlesResult as UIAction
import app.actions.LoadingAction
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The base class is typed by the binding and view model and calls back into createBinding,
 * getViewModel, onViewReady and handleAction below.
 */
class HomePageFragment: Hilt_HomePageFragment<HomePageBinding,HomePageViewModel>() {
    //Inject
    @get:JvmName("homePageViewModel") private val viewModel: HomePageViewModel by viewModels()
    /**
     * The base class receives the same lazily created instance that the commands below go to.
     */
    override fun getViewModel(): HomePageViewModel = viewModel
    @Inject
    lateinit var appSettings: AppSetting
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var analyticsEvents: AnalyticsEvents
    @Inject
    lateinit var scopeShared: StoreScopeShared
    // Sub Views
    private var branchesSheet: BranchesSheetFragment? = null
    /**
     * Stable ids must be set before the adapter is attached to a RecyclerView, so it is set here
     * at construction, before onViewReady assigns it.
     */
    private val adapter = HomeAdapter().apply {
        setHasStableIds(true)
    }
    // Data
    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * The last scope list from ScopesLoadedAction, null until the first state arrives;
     * showBranchesSheet builds its list of open branches from it.
     */
    private var scopes: ArrayList<StoreScope>? = null

    override fun onStart() {
        super.onStart()
        trackScreen("home")
    }

    override fun onStop() {
        super.onStop()
        // The parent is told this screen stopped; the false flag is passed as given.
        sendActionToParent(ScreenStoppedEvent, false)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater, group, false).apply {
            lW = languageWords
        }
    }

    private fun setupListeners() {
        // Every tap handler below only wraps its payload in a command, so what each tap does is
        // decided in the view model.
        binding?.searchToolbar?.onAdClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenAd(it))
        }

        // home sections callbacks
        adapter.onProductClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenProduct(it))
        }
        adapter.onCategoryClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenCategory(it))
        }
        adapter.onAddToCart = {
            viewModel.triggerCommand(HomePageViewModel.Commands.AddToCart(it))
        }
        adapter.onLinkClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenLink(it))
        }
        adapter.onWishlistClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.ToggleWishlist(it))
        }
        adapter.onBrandClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenBrand(it))
        }
        adapter.onShowMoreClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.ShowMore(it))
        }
        adapter.onBannerClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenBanner(it))
        }
        adapter.onBlogClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenBlog(it))
        }
        adapter.onProductOptionsClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.ShowProductOptions(it))
        }
        adapter.onStoryClick = {
            viewModel.triggerCommand(HomePageViewModel.Commands.OpenStory(it))
        }
    }

    override fun onViewReady() {
        setupListeners()
        listen()
        binding?.apply {

            // search bar
            searchToolbar.searchClick = {
                viewModel.triggerCommand(HomePageViewModel.Commands.NavigateToSearch(""))
            }

            // The QR icon sends the same empty-query search command as the search field.
            searchToolbar.onQrCodeClicked = {
                viewModel.triggerCommand(HomePageViewModel.Commands.NavigateToSearch(""))
            }
            // The toolbar's cart icon, named by the store's word for the cart, opens the cart
            // in the home tab.
            searchToolbar.binding.cartIcon.text = languageWords.common.titles["cart"] as CharSequence?
            searchToolbar.onCartClick = {
                navigateTo(R.id.cartFragment)
            }
            searchToolbar.onBtnNotificationClick = {
                viewModel.triggerCommand(HomePageViewModel.Commands.NavigateToNotification)
            }

            // A pull to refresh reloads only under the conditions checked in loadHomePageContent.
            swipeRefresh.setOnRefreshListener {
                loadHomePageContent()
            }
            recyclerView.apply {
                // The pre-caching layout manager and a cache of 60 offscreen item views cut
                // rebinding while scrolling long home pages, at the cost of memory.
                layoutManager = PreCachingLayoutManager(context)
                setItemViewCacheSize(60)
                adapter = this@HomePageFragment.adapter

                // Horizontal spacing around the home sections
                val spacing = 12f.spToPx()
                addItemDecoration(SpacingItemDecoration(
                    left = spacing,
                    right = spacing
                ))

                addItemDecoration(VerticalSpacingDecoration(16f.spToPx()))
            }
        }
    }

    override fun handleAction(action: UIAction) {
        super.handleAction(action)
        // Every branch reads binding with ?., so an action that arrives while no view exists is
        // ignored for the view.
        when (action) {
            // update loading state
            is LoadingAction -> {
                binding?.swipeRefresh?.isRefreshing = action.isLoading
            }
            // handle categories
            is CategoriesLoadedAction -> {
                // The whole list is replaced on each state: null categories leave it empty, and
                // notifyDataSetChanged rebinds everything, which stable ids soften.
                adapter.analyticsEvents = analyticsEvents
                adapter.items.clear()
                adapter.items.addAll(action.categories ?: arrayListOf())
                adapter.notifyDataSetChanged()
            }
            is CategorySelectedAction ->{
                // Position 0 is the home tab: the list shows and both category panes are hidden,
                // not removed, so their fragments keep their state.
                if (action.position == 0) {
                    binding?.swipeRefresh?.visibility = View.VISIBLE
                    binding?.categoryNestedScroll?.visibility = View.GONE
                    binding?.categoriesContainer?.visibility = View.GONE
                } else {
                    val category = action.category
                    // The tab whose id is "brands" gets the brands pane, not a product category.
                    if (category.id == "brands") {
                        binding?.categoryNestedScroll?.visibility = View.VISIBLE
                        binding?.swipeRefresh?.visibility = View.GONE
                        binding?.categoriesContainer?.visibility = View.GONE

                        // BrandsFragment is added once; later selections only show the pane again.
                        val currentFragment = childFragmentManager.findFragmentById(R.id.categoryNestedScroll)
                        if (currentFragment == null) {
                            // allowStateLoss stops commit from throwing if a state arrives after
                            // the state is saved, at the risk of the transaction not being
                            // restored.
                            childFragmentManager.commit(allowStateLoss = true) {
                                replace(R.id.categoryNestedScroll, BrandsFragment())
                            }
                        }
                    } else {
                        binding?.categoriesContainer?.visibility = View.VISIBLE
                        binding?.swipeRefresh?.visibility = View.GONE
                        binding?.categoryNestedScroll?.visibility = View.GONE

                        // The first category builds its fragment; later ones reuse it through
                        // UpdateCategoryEvent. The item id prefers numId, so a category with numId
                        // null and id "shoes" passes "shoes".
                        val currentFragment = childFragmentManager.findFragmentById(R.id.categoriesContainer)
                        if(currentFragment == null) {
                            childFragmentManager.commit(allowStateLoss = true) {
                                replace(R.id.categoriesContainer,
                                    ProductsCategoryFragment().apply {
                                        arguments = ProductsCategoryArguments.createArguments(
                                            argTitle = category.name,
                                            argItemId = (category.numId ?: category.id).toString(),
                                            languageWords = this@HomePageFragment.languageWords,
                                            argIsChild = true
                                        )
                                    })
                            }
                        } else{
                            sendActionToChild(UpdateCategoryEvent(category))
                        }
                    }
                }
            }
            is AssistantBarAction ->{
                val assistantBar = appData.assistantBar
                // Category tabs appear in the toolbar only when the assistant bar is of the
                // Category type; a tab pick sends its position as UpdateCategory.
                if (assistantBar?.type == AssistantBarType.Category) {
                    binding?.searchToolbar?.let {
                        it.binding.categoriesSearchView.onTabSelected = { position ->
                            viewModel.triggerCommand(HomePageViewModel.Commands.UpdateCategory(position))
                        }
                        it.binding.categoriesSearchView.categoriesList = action.categories
                    }
                }
            }
            is ScopesLoadedAction -> {
                scopes = action.scopes?.scopes
                scopes?.firstOrNull { it.selected == true }?.let {
                    val selectedScope = scopeShared.getSelected()
                    val scopeTitle = if (selectedScope == null) {
                        it.name
                    } else {
                        selectedScope.name
                    }
                    binding?.searchToolbar?.locationTitle = scopeTitle
                }

                // Only open branches can be chosen or counted.
                val openedScopes = ArrayList(scopes?.filter { it.isOpen == true } ?: emptyList())

                val direction = EllipsizeMode.END
                val storedScope = scopeShared.getSelected()
                val selected = openedScopes.firstOrNull { it.selected == true }
                // Popup mode applies only while no scope is stored, so the user is asked once.
                val isPopup = appSettings.stockManagement?.browseProductScopeMethod == AppSetting.ProductScopeMethod.POPUP &&
                        storedScope == null
                // Example: popup and nothing stored gives null; a stored scope is kept; otherwise
                // the first open scope marked selected, or null.
                val newScope = when {
                    isPopup -> null
                    storedScope != null -> storedScope
                    else -> selected
                }

                // The choice is stored again on every state, so the stored scope stays what the
                // page shows.
                newScope?.let { scopeShared.setSelected(it) }

                binding?.searchToolbar?.apply {
                    // The location is hidden with one or no open branch, or when stock management
                    // is off.
                    tvLocationIsGone = openedScopes.size <= 1 || appSettings.stockManagement?.isEnabled != true
                    locationTitle = newScope?.name.orEmpty()
                    binding.titleWithIcon.setEllipsize(direction)
                    onDisplayBranchesClick = {
                        showBranchesSheet(isPopup, newScope)
                    }
                }

                // Example: three open branches in popup mode with nothing stored open the sheet at
                // once. The sheet's cancelable argument is the negation of the first parameter, so
                // this call passes false.
                if (openedScopes.size > 1 && (isPopup || newScope == null)) {
                    showBranchesSheet(true, newScope)
                }
            }
            is ShowAllCategoriesAction -> navigateTo(R.id.categoryFragment)
            is NavigateToSearchAction -> navigateTo(R.id.searchFragment)
            is OpenBrandAction -> navigateTo(R.id.fragmentBrand, bundleOf("brand" to action.brand, "arg_title" to (action.brand.name ?: "")))
            is OpenProductAction -> openProductDetails(action.product)
            // A link of a section: the store shell opens it.
            is NavigateFromDeepLinkingAction -> sendActionToParent(action, false)
            is OpenArticleAction -> navigateTo(R.id.articleFragment, bundleOf("arg_title" to (action.article.name ?: ""), "article_id" to (action.article.id ?: "")))
            is LocationRefreshAction ->{
                // Runs on resume with stock management on: it shows the location and fills the
                // title only if no state has set one.
                val selectedScope = scopeShared.getSelected()
                binding?.searchToolbar?.let{
                    if (selectedScope != null){
                        val location=selectedScope.name
                        if (location!=null){
                            it.tvLocationIsGone=false
                            if (it.locationTitle.isEmpty()) {
                                it.locationTitle = location
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val isStockManagement = appSettings.stockManagement?.isEnabled == true
        if (isStockManagement)
            handleAction(LocationRefreshAction(""))
    }

    private fun listen() {
        /** Listen to home page **/
        lifecycleScope.launch {
            // The order matters: categories are loaded before the selected category pane is
            // chosen.
            viewModel.uiState.collect { state ->

                // Update loading state
                handleAction(LoadingAction(state.isLoading))

                // Update categories
                handleAction(CategoriesLoadedAction(state.categories))

                //Update promotions
                handleAction(AssistantBarAction(state.promotions))

                //Update scope
                handleAction(ScopesLoadedAction(state.scopes))

                // Update categories
                handleAction(CategorySelectedAction(state.selectedCategoryPosition,state.selectedCategory))


            }
        }
    }

    private fun showBranchesSheet(cancelable: Boolean, scope: StoreScope?) {
        // Each state the home page receives replays its scopes: one sheet at a time.
        if (branchesSheet?.let { !it.isRemoving && it.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.DESTROYED } == true) return
        branchesSheet=BranchesSheetFragment().apply {
            onScopeSelected={
                // The choice is kept (the next home page and requests browse in it).
                scopeShared.setSelected(it)
                this@HomePageFragment.viewModel.triggerCommand(HomePageViewModel.Commands.SetSelectedScope(it))
            }
        }
        // The sheet gets the open branches and opens in edit mode when a scope is already chosen.
        branchesSheet?.arguments = bundleOf(
            "cancelable" to !cancelable,
            "scopesList" to ArrayList(scopes?.filter {
                it.isOpen == true
            }?: emptyList()),
            "edit_mode" to (scope!=null),
            "read_only" to false
        )
        // The sheet is shown on the parent's manager, so it is not tied to this fragment's child
        // fragments.
        branchesSheet?.show(parentFragmentManager, "BranchesSheetFragment")
    }

    private fun loadHomePageContent() {
        // A reload is asked for only when the store fragment returns routes and the current
        // location is checked; otherwise nothing is sent.
        val routesUrls = baseStoreFragment()?.requestHomePage()
        val locationCurrent = appSettings.storeCurrentLocation
        if (!routesUrls.isNullOrEmpty() && locationCurrent?.isChecked == true) {
            viewModel.triggerCommand(
                HomePageViewModel.Commands.LoadHomePage(
                    routes = routesUrls, scope = locationCurrent.getCurrentScope()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result posted under "child_cation" on the grandparent's manager reloads the page;
        // the listener is tied to this fragment's lifecycle.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation",this) { _, _ ->
            loadHomePageContent()
        }
    }

    override fun onPause() {
        super.onPause()
        // The sheet is dismissed when the page pauses; the next state or a tap on the location can
        // show a new one.
        branchesSheet?.dismiss()
    }
}
