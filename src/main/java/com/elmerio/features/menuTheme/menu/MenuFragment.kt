/*
 * Builds the menu screen: a tab bar of product categories over a pager, a cart bar, and a header
 * showing how the order will be received. setupServices starts the optional support and recording
 * integrations, launches the public-data and categories requests and fills the header.
 * handleAction reacts to the CategoriesSuccess and CartItemsSuccess actions. Categories build the
 * pager and its tab titles. Cart items refill the shared view model's cart list, update the total
 * and the item count, slide the cart bar in or out, and ask for a category reload through the
 * companion's shared sort-order helper.
 */
package com.elmerio.features.menuTheme.menu

import app.databinding.MainTabsBinding

import app.storage.BranchShared
import app.storage.UserCurrency
import app.storage.UserSession

import app.filters.DimensionUnit
import app.filters.AppThemeConfig
import utils.pluralCheck
import app.filters.darkenColor
import app.filters.setOnClick
import app.filters.themeColor
import app.filters.resolveDimension
import utils.animateToState
import app.filters.applyDimension
import app.filters.ViewFactory.createGradientDrawable

import services.AnalyticsEvents
import app.integrations.IntegrationHelper.setupIntercom as setupIntercoms
import app.integrations.IntegrationHelper.setupZendesk

import helpers.CategorySortOrderHelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.smartlook.sdk.smartlook.SmartlookBase

import app.menu.actions.BrandsFilter
import app.menu.actions.CartItemsSuccess
import app.menu.actions.CategoriesSuccess
import app.menu.actions.MenuActionHandler
import app.menu.actions.MenuDelayedLoader
import app.menu.actions.MenuResponseHandler
import app.menu.actions.MenuDataPublisher
import app.menu.actions.MenuSharedProvider
import app.menu.actions.SupportLauncher

import app.restaurant.productsPager.ProductsPagerAdapter

import events.ActionEvent
import events.ScreenChangedAction
import events.ScreenType
import events.ScreenVisibilityAction

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MenuFragment :
    Hilt_MenuFragment<MainTabsBinding, MenuViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var branchShared: BranchShared

    @Inject
    lateinit var currencyShared: UserCurrency

    /**
     * Records whether cartShown was the last motion state requested, so the animation runs only
     * when the cart goes from empty to filled or back; it starts false, so the first non-empty
     * cart shows the bar.
     */
    var cartTabsShown = false

    @Inject
    lateinit var settingsStore: UserSession

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    private val viewModelDelegate =
      viewModels<MenuViewModel>()

    /**
     * Resolved only on first access; MenuSharedProvider with selector 1 supplies the object that
     * the getter below casts to SharedViewModel.
     */
    private val sharedViewModelLazy = lazy(MenuSharedProvider(this, 1))

    private val sharedViewModel: SharedViewModel
        get() = sharedViewModelLazy.value as SharedViewModel




    /**
     * Built the same way with selector 0, and read as a String when the cart total is formatted.
     */
    val currencyLazy = lazy(MenuSharedProvider(this, 0))

    /**
     * Passed to every new ProductsPagerAdapter, so this map outlives any single adapter.
     */
    val tabFragments = HashMap<Int, Any>()


    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MainTabsBinding {
        return MainTabsBinding.inflate(inflater, group, false).run {
            // Sets the binding's languageWords variable before the binding is returned, so layout
            // expressions can read localized text.
            languageWords = this@MenuFragment.languageWords
            this
        }
    }

    override fun getViewModel(): MenuViewModel = viewModelDelegate.value

    override fun handleAction(action: ActionEvent) {
        super.handleAction(action)
        when (action) {
            is CategoriesSuccess -> {

                // Sort categories in place
                val sortedItems = action.categories.also {
                    // sortWith reorders action.categories itself, so adapter pages and tab titles
                    // share one order; the tab at position 0 gets the name of the first category
                    // after BRANDS_FILTER sorting.
                    it.sortWith(BrandsFilter.BRANDS_FILTER)
                }
                val categoryFragmentAdapter =
                    ProductsPagerAdapter(
                        this,
                        sortedItems,
                        tabFragments
                    )
                // The binding is nullable; with no view, no pager is built.
                binding?.run {
                    tabLayout.setSelectedTabIndicatorColor(themeColor)
                    tabLayout.setTabTextColors(
                        tabLayout.resolveDimension(
                            R.color.text_primary
                        ), themeColor
                    )
                    pager.adapter = categoryFragmentAdapter
                    // Keeps up to two pages on each side of the current page alive, and the pager
                    // does not save or restore its own state.
                    pager.offscreenPageLimit = 2
                    pager.isSaveEnabled = false

                    // attach is called after the adapter is set, because TabLayoutMediator needs
                    // an adapter when it attaches.
                    TabLayoutMediator(tabLayout, pager) { tab, position ->
                        tab.text = sortedItems[position].name
                    }.attach()
                }
            }

            is CartItemsSuccess -> {
                // Clearing before adding makes the shared list match the response exactly; null
                // items leave it empty, which hides the cart bar below.
                sharedViewModel.cartItems.clear()
                sharedViewModel.cartItems.addAll(action.cartItems.items ?: arrayListOf())
                // If cartTotal is null, the total text is left as it was.
                binding?.viewModel?.txtTotalAmount?.text = action.cartItems.cartTotal?.formatPrice(
                    currencyType = currencyLazy.value as String
                )

                // log firebase event
                action.cartItems.cartTotal?.let {
                    // The view-cart event is logged only when the response carries a total.
                    analyticsEvents.logViewCart(it, sharedViewModel.cartItems)
                }

                // Example: three items with the bar hidden switch to cartShown and set the count
                // text for 3; a later empty cart switches to cartHidden, and a second empty cart
                // does nothing.
                if (sharedViewModel.cartItems.isNotEmpty()) {
                    if (!cartTabsShown) {
                        cartTabsShown = true
                        binding?.motionLayout?.animateToState(R.id.cartShown)
                    }
                    // The header's products_count text is passed through pluralCheck with the
                    // number of cart lines.
                    binding?.viewModel?.txtItemCount?.text = (languageWords.blocks.header["products_count"] as String?).pluralCheck(
                        number = sharedViewModel.cartItems.size
                    )
                } else if (cartTabsShown) {
                    cartTabsShown = false
                    binding?.motionLayout?.animateToState(R.id.cartHidden)
                }
                // The menu's pages follow the cart's lines (a product's in-cart count).
                lifecycleScope.launch { MenuDataPublisher(this@MenuFragment).publish() }
                //Refresh Categories
                lifecycleScope.launch {
                    // emit is a suspending call, so it runs in the lifecycle scope.
                    sortOrderHelper.shouldReload.emit(true)
                }
            }
        }
    }

    companion object {
        /**
         * Companion members are shared by every MenuFragment instance, so every menu screen uses
         * one sort-order helper.
         */
        val sortOrderHelper = CategorySortOrderHelper()

        /** Set before the store shell opens a cart's checkout (CartNextStepLambda) in the menu theme. */
        val refreshCart = androidx.lifecycle.MutableLiveData<Boolean>()
    }

    override fun onStart() {
        super.onStart()
        // onStart reports the MENU screen, and onStop resets the screen to NONE.
        sendAction(ScreenVisibilityAction.ScreenNavGraph, false)
        sendAction(ScreenChangedAction(ScreenType.MENU), false)
    }

    override fun onStop() {
        super.onStop()
        sendAction(ScreenChangedAction(ScreenType.NONE), false)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Observes with this fragment as the lifecycle owner, so updates stop when the fragment's
        // lifecycle ends.
        sortOrderHelper.observe(this, Observer(MenuActionHandler(this, 0)))
    }

    override fun setupServices() {
        // Each integration runs only when its settings are present; a null services block skips
        // all three.
        appSetting.services?.intercom?.let { setupIntercoms(it, activity?.application) }
        appSetting.services?.zendesk?.let {
            setupZendesk(it, activity?.application)
            // The round support button is shown only when Zendesk is configured.
            binding?.icons?.run {
                visibility = View.VISIBLE
                background = createGradientDrawable(
                    radius = applyDimension(180f, DimensionUnit.DP),
                    backgroundColor = themeColor
                )
                setOnClick(SupportLauncher(this, this@MenuFragment))
            }
        }

        appSetting.services?.smartLook?.let {
            if (!it.apiKey.isNullOrEmpty()) {
                // Recording starts only with a non-empty API key.
                SmartlookBase.setupAndStartRecording(it.apiKey)
            }
        }

        val viewModel = viewModelDelegate.value

        // Both requests start at once with no order between them; only the public-data request has
        // an onFinish handler.
        viewModel.launchSafe(
            action = viewModel.appRepository.getPublicData(false),
            onResult = MenuResponseHandler(viewModel, 1),
            onFinish = MenuDelayedLoader(viewModel, null)
        )

        viewModel.launchSafe(
            action = viewModel.categoriesRepository.categoriesResponse(),
            onResult = MenuResponseHandler(viewModel, 0)
        )

        binding?.run {
            // A stored restaurant branch shows the pickup option and the branch name, and any
            // other branch shows the delivery option; with no branch, the header asks the user to
            // choose a receiving method.
            val branch = branchShared.getBranch()
            val txtStartText = this.startText
            val txtEndText = this.endText
            branch?.let {
                if (it.isRestaurant()) {
                    txtStartText.setIcon("\ue95f")
                    txtStartText.setTitle("${languageWords.pages.checkout["pickup_option"]} - ${it.name}")
                } else {
                    txtStartText.setIcon("\uef32")
                    txtStartText.setTitle("${languageWords.pages.checkout["delivery_option"]} - ${it.name}")
                }
                txtEndText.setTitle(languageWords.common.elements["edit"] as String?)
            } ?: run {
                txtStartText.setIcon("\uef32")
                txtStartText.setTitle(languageWords.blocks.home["select_the_receiving_method"] as String?)
                txtEndText.setTitle(languageWords.common.elements["choose"] as String?)
            }

            txtEndText.background =
                createGradientDrawable(
                    radius = applyDimension(
                        8f,
                        DimensionUnit.DP
                    ), backgroundColor = darkenColor(0.7f, AppThemeConfig.accentColor)
                )
            // Alpha 50 out of 255 makes the darkened accent background mostly transparent.
            txtEndText.background.alpha = 50
            txtEndText.setOnClick(
                MenuActionHandler(this@MenuFragment, 1)
            )

            this.viewModel.cartContainer.setOnClick(
                MenuActionHandler(this@MenuFragment, 2)
            )

            this.viewModel.btnSendOrder.setOnClick(
                MenuActionHandler(this@MenuFragment, this.viewModel)
            )
        }

        // Uses the same handler class with selector 4 for the shared view model's cart-cleared
        // events.
        sharedViewModel.cartClearedLiveData.observe(this,
            Observer(MenuActionHandler(this, 4)))
    }
}
