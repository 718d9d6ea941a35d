/*
 * Builds the store's shell screen. When the store is active and available, it builds a bottom
 * navigation bar from the tab bar settings, with one NavHostFragment per tab in the child fragment
 * manager, and switches tabs by attaching and detaching those hosts; otherwise it shows only a
 * maintenance view. Fragment results from the activity and from child fragments are routed by key
 * to RalbeZaResultListener. Actions reach handleAction, which passes each one to the base class
 * and the shared dispatcher before adding the shell's own handling of loaded ads and new carts.
 * The startup task is launched at the end of onViewReady, after the tab bar is built.
 */
package com.elmerio.features.ralbeZaFragment

import app.base.state.ArticlesResult as ActionModel
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.elmerio.models.AppSetting
import com.elmerio.models.DeepLinking
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentHostStoreBinding
import app.actions.NavigateFromDeepLinkingAction
import app.actions.SelectHomePageAction
import app.actions.AdsLoadedAction
import app.actions.ShowAdsAction
import app.storage.AdStorage
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.models.AdModel
import app.actions.runRalbeZaStartup
import app.actions.RalbeZaResultListener
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ralbeza.ToolbarNavigationSetup
import app.ralbeza.handleAction as dispatch
import app.storage.CartCounter as CartDataSharedPreference
import app.storage.UserSession
import android.text.style.TypefaceSpan as CustomTypefaceSpan
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createElmerioIconFont
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.R

/**
 * Hilt injects the fields below when the fragment attaches, so they are set before onCreate and
 * onViewReady read them.
 */
@AndroidEntryPoint
class RalbeZaFragment : Hilt_RalbeZaFragment<FragmentHostStoreBinding, RalbeZaViewModel>() {

    /**
     * Scoped to this fragment, so it survives view recreation but not the fragment itself; the
     * JvmName keeps its getter apart from getViewModel below.
     */
    @get:JvmName("ralbeZaViewModel") private val viewModel: RalbeZaViewModel by viewModels()
    /**
     * Settings read while building the screen: appData gives the tab and app bar designs,
     * appSettings the store status and payment state, and languageWords the localized tab texts.
     */
    @Inject lateinit var appData: @JvmSuppressWildcards AppData
    @Inject lateinit var appSettings: @JvmSuppressWildcards AppSetting
    @Inject lateinit var languageWords : @JvmSuppressWildcards LanguageWords
    @Inject lateinit var deepLinking: DeepLinking
    /**
     * userShared feeds the mobile-number check, and cartShared holds the stored cart id that
     * fetchCart falls back on.
     */
    @Inject lateinit var userShared: UserSession
    @Inject lateinit var cartShared: CartDataSharedPreference

    /**
     * Gives the base class this fragment's own view model, so both work on the same instance.
     */
    override fun getViewModel(): RalbeZaViewModel = viewModel

    /**
     * Inflated without attaching; the container only supplies layout parameters.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentHostStoreBinding.inflate(inflater, container, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key on the activity's manager gets its own listener kind (0 to 2). With this
        // fragment as owner, a result is held until the fragment is at least started, and the
        // listener is removed when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "login_actions",
            this,
            RalbeZaResultListener(this, 0)
        )
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "generate_new_cart",
            this,
            RalbeZaResultListener(this, 1)
        )
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "deep_linking",
            this,
            RalbeZaResultListener(this, 2)
        )
        // Results that child fragments set under "action" arrive through the child manager, not
        // the activity's, with kind 3.
        childFragmentManager.setFragmentResultListener(
            "action",
            this,
            RalbeZaResultListener(this, 3)
        )
         // Results under this key are consumed here with no effect.
         requireActivity().supportFragmentManager.setFragmentResultListener(
            "reset_home_tabs",
            this
        ) { _, _ -> }
    }


    /**
     * Builds the screen only for an active store whose availability is exactly true, so a null
     * availability counts as unavailable.
     */
    override fun onViewReady() {

        if ((appSettings.storeStatus == AppSetting.MaintenanceType.Active) && (appSettings.availability == true)){
            // a tab of an unsupported type stops building the bottom navigation
            run setupTabs@{
                // Without a binding or bar no tabs are built, but the app bar colours and the
                // startup task below still run.
                val navView = binding?.bottomNavigationView
                if (binding != null && navView != null) {
                    // Navigation graph resources in the order their tabs are added; each index
                    // later becomes the host tag bottomNavigation#index.
                    val menuItems = ArrayList<Int>()

                    // Localized tabs come first, then any tab bar tab whose type has no localized
                    // entry; the icon recolouring in the selection listener searches this merged
                    // list. When the localized list exists, the extra tabs are added to that same
                    // list object.
                    val tabs =
                        languageWords.mobileApp.tabs ?: arrayListOf()
                    appData.tabBar?.tabs?.forEach {
                        if (tabs.none { mobileTab -> mobileTab.type == it.type }) {
                            tabs.add(it)
                        }
                    }

                    // Colours are ARGB values held as Long; toInt keeps the low 32 bits, so
                    // 0xFF000000 becomes -16777216, which is Color.BLACK.
                    val selectedTabColor =
                        appData.tabBar?.selectedTabColor ?: Color.BLACK.toLong()
                    val unselectedTabColor =
                        appData.tabBar?.unselectedTabColor ?: Color.WHITE.toLong()
                    // One span with the normal typeface, reused for every tab label.
                    val spannableFactory = CustomTypefaceSpan(
                        ViewFactory.resolveTypeface(
                            requireContext(),
                            fontTypeface = FontTypeface.NORMAL
                        )
                    )

                    binding?.bottomTabsBackground?.apply {
                        setBackgroundColor((appData.tabBar?.bg ?: Color.WHITE.toLong()).toInt())
                    }

                     var menuItemSize: Float


                    // The Default design draws 16dp icons; any other design draws 20dp icons.
                    if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default) {
                        menuItemSize = applyDimension(16f, DimensionUnit.DP)
                    } else {
                        menuItemSize = applyDimension(20f, DimensionUnit.DP)
                    }

                    // Menu id of the tab at index 0, selected once the bar is built.
                    var firstItem = 0
                    appData.tabBar?.tabs?.filterNotNull()?.forEachIndexed { index, tab ->
                        val lastTab = languageWords.mobileApp.tabs?.firstOrNull {
                            it.type == tab.type
                        }
                        var spannableString: SpannableStringBuilder? = null
                        // Only the Default design gets labels; other designs add items with a null
                        // title, so only icons show.
                        if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default) {
                            navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                            spannableString = SpannableStringBuilder(lastTab?.text ?: tab.text)
                            spannableString.setSpan(
                                spannableFactory,
                                0,
                                spannableString.length,
                                0
                            )
                        }


                        // navigation graph of the tab and the id of its menu item
                        val navigationID = when (tab.type) {
                            ScreenType.Brands -> {
                                menuItems.add(R.xml.nav_brands)
                                R.id.brands_page
                            }

                            ScreenType.Orders -> {
                                menuItems.add(R.xml.nav_orders)
                                R.id.orders_page
                            }

                            ScreenType.Account -> {
                                menuItems.add(R.xml.nav_account)
                                R.id.account_page
                            }

                            ScreenType.Blogs -> {
                                menuItems.add(R.xml.nav_blogs)
                                R.id.blogs_page
                            }

                            ScreenType.HomePage -> {
                                menuItems.add(R.xml.nav_home)
                                R.id.home_page
                            }

                            ScreenType.Wishlist -> {
                                menuItems.add(R.xml.nav_wishlist)
                                R.id.wishlist_page
                            }

                            ScreenType.Offers -> {
                                menuItems.add(R.xml.nav_offers)
                                R.id.offers_page
                            }

                            else -> return@setupTabs
                        }

                        // The menu item id is the navigation id chosen above, and the selection
                        // listeners look it up as a graph id.
                        val item = navView.menu.add(
                            Menu.NONE,
                            navigationID,
                            Menu.NONE,
                            spannableString
                        )
                        // Holds the localized tab's type name (else its text, else empty), so the
                        // selection listener can find the tab again by type name. An item with no
                        // localized tab never matches and keeps its first icon.
                        item.titleCondensed = lastTab?.type?.name ?: lastTab?.text ?: ""
                        // The first tab starts in the selected colour, or in white for the
                        // Background design; every other tab starts unselected, and a missing icon
                        // code becomes 0. For example, in the Background design index 0 is white
                        // and index 2 uses unselectedTabColor.
                        item.icon = createElmerioIconFont(
                            navView.context,
                            tab.icon?.toInt() ?: 0,
                            (if (index == 0 && appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background) selectedTabColor else if (index == 0 && appData.tabBar?.elementDesign == TabBar.TabBarDesign.Background) Color.WHITE.toLong() else unselectedTabColor).toInt(),
                            menuItemSize
                        )

                        if (index == 0) {
                            firstItem = navigationID
                        }

                        // Checked items take the selected colour and any other enabled item the
                        // unselected one; the same lists are rebuilt and set again for every tab.
                        val switcherColorStateList = ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_enabled)),
                            intArrayOf(selectedTabColor.toInt(), unselectedTabColor.toInt())
                        )
                        val iconsColorStateList = ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_enabled)),
                            intArrayOf(selectedTabColor.toInt(), unselectedTabColor.toInt())
                        )

                        binding?.bottomNavigationView?.itemTextColor = switcherColorStateList
                        binding?.bottomNavigationView?.itemIconTintList = iconsColorStateList
                    }

                    val navGraphIds = menuItems
                    // Keyed by each host's graph id but read with menu item ids, so each tab's
                    // menu id must equal the id of the graph it loads.
                    val graphIdToTag = SparseArray<String>()
                    // Holds the controller of the shown tab; the two observers further down react
                    // to every change.
                    val selectedNavController = MutableLiveData<NavController>()
                    var firstFragmentGraphId = 0

                    val bottomNavigation = binding?.bottomNavigationView
                    if (bottomNavigation != null) {
                        // Host tags depend only on position, so after recreation the existing
                        // hosts are found and reused instead of being added again.
                        navGraphIds.toList().forEachIndexed { index, navGraphId ->
                            val actionBarSwitcher = "bottomNavigation#$index"

                            val fragmentManager = childFragmentManager
                            var navHostFragment = fragmentManager.findFragmentByTag(actionBarSwitcher) as NavHostFragment?

                            if (navHostFragment == null) {
                                navHostFragment = NavHostFragment.create(navGraphId)
                                // Committed at once, so the host's navController exists below.
                                fragmentManager.beginTransaction()
                                    .add(R.id.nav_host_container, navHostFragment, actionBarSwitcher)
                                    .commitNow()
                            }
                            // Index 0's graph id marks the first tab, whose tag names the back
                            // stack entries below.
                            val graphId = navHostFragment.navController.graph.id
                            if (index == 0) {
                                firstFragmentGraphId = graphId
                            }
                            graphIdToTag.put(graphId, actionBarSwitcher)
                            // Only the host of the currently selected item stays attached, and it
                            // becomes the primary navigation fragment only when it is the first
                            // tab. Every other host is detached but kept.
                            if (bottomNavigation.selectedItemId == graphId) {
                                selectedNavController.value = navHostFragment.navController
                                val transaction = childFragmentManager.beginTransaction()
                                    .attach(navHostFragment)
                                if (index == 0) {
                                    transaction.setPrimaryNavigationFragment(navHostFragment)
                                }
                                transaction.commit()
                            } else {
                                childFragmentManager.beginTransaction().detach(navHostFragment).commit()
                            }
                        }

                        // selectedItemTag and isOnFirstFragment are shared with the listeners
                        // below, which update them on each switch.
                        var selectedItemTag = graphIdToTag[bottomNavigation.selectedItemId]
                        val firstFragmentTag = graphIdToTag[firstFragmentGraphId]
                        var isOnFirstFragment = selectedItemTag == firstFragmentTag

                        bottomNavigation.setOnItemSelectedListener { item ->
                            val newlySelectedItemTag = graphIdToTag[item.itemId]
                            // No switch happens once state is saved, since a commit would then
                            // throw, or when the chosen tab's host is already shown. Returning
                            // false leaves the selection unchanged.
                            if (childFragmentManager.isStateSaved || newlySelectedItemTag == selectedItemTag) {
                                return@setOnItemSelectedListener false
                            }
                            // Drops earlier switches from the back stack, so at most one entry,
                            // named after the first tab, is kept.
                            childFragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            val selectedFragment =
                                childFragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                            // Returning to the first tab detaches the tab being left; going
                            // anywhere else detaches the first tab's host.
                            val previousFragment = if (newlySelectedItemTag == firstFragmentTag) {
                                childFragmentManager.findFragmentByTag(selectedItemTag)
                            } else {
                                childFragmentManager.findFragmentByTag(firstFragmentTag)
                            }
                            val transaction = childFragmentManager.beginTransaction()
                                .attach(selectedFragment)
                                .setPrimaryNavigationFragment(selectedFragment)
                                .setReorderingAllowed(true)
                            if (previousFragment != null) {
                                transaction.detach(previousFragment)
                            }
                            // Leaving the first tab records the switch under the first tab's tag,
                            // so Back undoes it and shows the first tab again.
                            if (newlySelectedItemTag != firstFragmentTag) {
                                transaction.addToBackStack(firstFragmentTag)
                            }
                            transaction.commit()

                            // Repaints every icon: the chosen item in the selected colour and the
                            // rest unselected. For example, choosing Orders while Brands and Home
                            // are shown paints Orders selected and the other two unselected.
                            val menu = bottomNavigation.menu
                            for (position in 0 until menu.size()) {
                                val menuItem = menu.getItem(position)
                                val menuTab = tabs.firstOrNull {
                                    it.type?.name == menuItem.titleCondensed?.toString()
                                } ?: continue
                                menuItem.icon = createElmerioIconFont(
                                    bottomNavigation.context,
                                    menuTab.icon?.toInt() ?: 0,
                                    (if (menuItem.itemId == item.itemId) selectedTabColor else unselectedTabColor).toInt(),
                                    menuItemSize
                                )
                            }

                            // Updated for the next switch and for the back stack listener.
                            selectedItemTag = newlySelectedItemTag
                            isOnFirstFragment = selectedItemTag == firstFragmentTag
                            selectedNavController.value = selectedFragment.navController
                            true
                        }

                        val fragmentManager = childFragmentManager
                        // Tapping the shown tab again pops that tab's own stack back to its start
                        // destination, which stays.
                        bottomNavigation.setOnItemReselectedListener { item ->
                            val selectedFragment =
                                fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as NavHostFragment
                            val navController = selectedFragment.navController
                            navController.popBackStack(navController.graph.startDestinationId, false)
                        }

                        childFragmentManager.addOnBackStackChangedListener {
                            // An entry named after the first tab means a switch away from it is
                            // still recorded.
                            val firstTagOnBackStack = (0 until childFragmentManager.backStackEntryCount).any {
                                childFragmentManager.getBackStackEntryAt(it).name == firstFragmentTag
                            }
                            // When Back has removed that entry while another tab is marked as
                            // shown, the bar is set back to the first tab, which runs the
                            // selection listener.
                            if (!isOnFirstFragment && !firstTagOnBackStack) {
                                bottomNavigation.selectedItemId = firstFragmentGraphId
                            }
                            // A controller left with no destination is sent to its graph, and so
                            // to the graph's start, again.
                            selectedNavController.value?.let { navController ->
                                if (navController.currentDestination == null) {
                                    navController.navigate(navController.graph.id)
                                }
                            }
                        }
                    }

                    // Every change of shown tab rebinds the toolbar to that tab's controller.
                    selectedNavController.observe(this) { ToolbarNavigationSetup(this).invoke(it) }
                    // The tabs' hosts share one container, which names the shown tab's controller,
                    // so that host finds it again when the store is left for a screen over it.
                    selectedNavController.observe(this) { controller ->
                        binding?.root?.findViewById<android.view.View>(R.id.nav_host_container)?.let { Navigation.setViewNavController(it, controller) }
                    }

                    navView.selectedItemId = firstItem
                    // The home tab loads its page on an action the shell sends its children
                    // (HomePageFragment's "child_cation" listener); the result waits in the child
                    // manager until the home page's view is up.
                    sendActionToChild(SelectHomePageAction)
                    binding?.bottomTabsBackground?.setTabsSize(navView.menu.size())
                }
            }

            // App bar colours fall back to opaque white 0xFFFFFFFF, and they are applied even when
            // no tabs were built.
            binding?.apply {
                appData.appBar?.let {
                    rootLayout.setBackgroundColor((it.bg ?: 0xFFFFFFFF).toInt())
                    appBar.setBackgroundColor((it.bg ?: 0xFFFFFFFF).toInt())
                    logoAppBar.setTextColor((it.iconsColor?.toInt() ?: 0xFFFFFFFF.toInt()))
                }
            }
            // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch { runRalbeZaStartup() }
        }else{
            // For a store that is unavailable or not active, the content is hidden and the
            // maintenance layout is inflated; isInflated keeps a later call from inflating it
            // again.
            binding?.contentLayout?.isVisible = false

            binding?.maintenanceViewStub?.apply {
                setOnInflateListener { _, _ -> }
                if (!isInflated) {
                    viewStub?.inflate()
                }
            }
        }
    }


    /**
     * Every action goes to the base class first and then to the shared dispatcher. Loaded ads then
     * go to showStoreAds, whose ShowAdsAction comes back through this method, and a generated cart
     * is followed by a LoadingState action.
     */
    override fun handleAction(action: ActionModel) {
        super.handleAction(action)
        dispatch(this, action)
        if (action is AdsLoadedAction) showStoreAds(action.ads)
        if (action is app.actions.CartGenerated) dispatch(this, app.actions.LoadingState)
    }

    /**
     * What the store asks of the customer at the start: a signed-in customer without a mobile
     * number gives one (ForceUpdateMobileNumberSheetFragment), and a store that takes no payments
     * now says so (PaymentDisableSheetFragment).
     */
    fun showStoreNotices() {
        // Left already (another screen over the shell): the sheets wait for the next start.
        if (childFragmentManager.isStateSaved) return
        // The two checks are independent, so both sheets can be shown together, each tagged with
        // its class's simple name.
        if (ForceUpdateMobileNumberSheetFragment.isNeeded(userShared))
            ForceUpdateMobileNumberSheetFragment().show(childFragmentManager, ForceUpdateMobileNumberSheetFragment::class.java.simpleName)
        if (PaymentDisableSheetFragment.isNeeded(appSettings))
            PaymentDisableSheetFragment().show(childFragmentManager, PaymentDisableSheetFragment::class.java.simpleName)
    }

    /**
     * Keeps the store's [ads] for the screens (BaseFragment.showAdsForPage) and shows those of the
     * home page, the shell's first page, that were not closed there.
     */
    fun showStoreAds(ads: List<AdModel>) {
        // Saves the whole list, then filters what storage returns. An ad is shown when its pages
        // include "all" or "home" and its closeIn lacks "home": pages with "all" and closeIn
        // holding only "cart" shows, while pages "home" with closeIn "home" does not.
        val storage = AdStorage(requireContext())
        storage.saveAll(ads)
        storage.getAll().filter { (it.pages.orEmpty().contains("all") || it.pages.orEmpty().contains("home")) && !it.closeIn.contains("home") }
            .forEach { ad ->
                ad.currentPage = "home"
                handleAction(ShowAdsAction(ad))
            }
    }

    /**
     * Pops the home tab's stack back to its start while its housing screen is shown (what
     * DispatchRunnable kind 28, still in pending/, does for this fragment).
     */
    fun resetMainGraph() {
        // indexOfFirst gives -1 when no tab has that type, and coerceAtLeast turns that into 0, so
        // the first host is used. For example, tabs Brands and Home give position 1 and the tag
        // bottomNavigation#1.
        val position = appData.tabBar?.tabs?.indexOfFirst { it.type == ScreenType.Home }?.coerceAtLeast(0) ?: 0
        val navController = (childFragmentManager.findFragmentByTag("bottomNavigation#$position") as? NavHostFragment)
            ?.navController ?: return
        // Pops only while that host is on housingFragment; a missing host ends the call earlier.
        if (navController.currentDestination?.id == R.id.housingFragment) {
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
    }

    fun fetchCart(
        cartId: Any? = null,
        isLogin: Boolean = false,
        linkingUrl: String? = null,
        isFetchCartFromPush:Boolean = false
    ) {
        // An explicit cartId wins over the stored one, and only with neither is a new cart
        // generated. For example, cartId null with stored id 7 fetches 7, and both null calls
        // generateCart.
        var sharedCartId = cartShared.getCart()?.cartId
        if(sharedCartId != null || cartId != null )
            viewModel.fetchCart(
                cartId = cartId ?: sharedCartId!!,
                linkingUrl = linkingUrl,
                isFromPush = isFetchCartFromPush,
                isLogin = isLogin
            )
        else viewModel.generateCart()
    }

    /** Hands [action] to the activity (RalbeZaResultListener: a guest's checkout or rating link). */
    fun sendEvent(action: ActionModel) = sendActionToActivity(action)

    /** The payment sheet was closed without an order: the cart is read again. */
    fun invalidateCart() = fetchCart()

    /**
     * Only bit 0, which belongs to cartId, is read; the other bits are ignored. For example,
     * defaults 14 gives 14 and 1 = 0, so fetchCart(cartId) runs with the other arguments at their
     * defaults.
     */
    companion object {
        /**
         * fetchCart in the form that its default-argument bridge is called in (the startup task,
         * RalbeZaResultListener): [defaults] has a bit set for each of fetchCart's four arguments
         * left at its default, so 15 ignores [cartId] and fetches the known cart, else generates
         * one.
         */
        fun refreshViews(fragment: RalbeZaFragment, cartId: Any?, defaults: Int) =
            if (defaults and 1 != 0) fragment.fetchCart() else fragment.fetchCart(cartId)
    }

    /**
     * Routes a link either to the view model, for decoding, or straight to navigation, depending
     * on its id kind, whether it is an adjust link, its encoded id and its type.
     */
    fun handleDeepLink(deepLink: DeepLinking) {
        // True only for links whose id kind is None.
        val isDeepLinkIdType = deepLink.idType == DeepLinking.DeepLinkIdType.None
        if (isDeepLinkIdType || deepLink.isAdjustLink) {
            // The view model decodes the link only when it is not an adjust link, has an encoded
            // id, and is neither a checkout nor a blogs link; otherwise the shell navigates at
            // once with the link as it is.
            if (!deepLink.isAdjustLink && deepLink.decodeId.isNotEmpty() && deepLink.type != DeepLinking.DeepLinkType.Checkout && deepLink.type != DeepLinking.DeepLinkType.Blogs)
                viewModel.decodeDeepLink(deepLink)
            else handleAction(NavigateFromDeepLinkingAction(deepLink))
        } else {
            when (deepLink.idType) {
                DeepLinking.DeepLinkIdType.BeginLetter -> {
                    // The encoded id loses its first character, so "p123" becomes "123"; when it
                    // is empty, the text of id is used instead.
                    deepLink.decodeId = if (deepLink.decodeId.isNotEmpty()) {
                        deepLink.decodeId.drop(1)
                    } else {
                        deepLink.id.toString()
                    }
                    handleAction(NavigateFromDeepLinkingAction(deepLink))
                }

                // Ready ids navigate without any decoding.
                DeepLinking.DeepLinkIdType.ReadyId -> {
                    handleAction(NavigateFromDeepLinkingAction(deepLink))
                }

                // Same conditions as the decode above, but when they fail nothing happens and
                // there is no navigation.
                DeepLinking.DeepLinkIdType.HashedId ->{
                    if (!deepLink.isAdjustLink && deepLink.decodeId.isNotEmpty() && deepLink.type != DeepLinking.DeepLinkType.Checkout && deepLink.type != DeepLinking.DeepLinkType.Blogs)
                        viewModel.decodeDeepLink(deepLink)
                }


                else -> {}
            }
        }

    }

}
