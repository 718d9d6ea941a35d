/*
 * Shows the signed-in user's orders in two tabs, all orders and pending orders, which share one
 * list and keep one adapter each. onViewReady sets up the list, pull-to-refresh, row clicks and a
 * login-state collector that reruns onResume. onResume builds the tabs once and fetches the
 * visible tab again. Results come back as actions in handleAction and go to the load coroutines.
 * When logged out, the empty-state view becomes a login prompt and the tabs are hidden.
 */
package com.elmerio.features.store.orders

import app.base.state.ArticlesResult as BaseAction
import app.actions.LoadingAction
import app.actions.SetTitleAction
import app.orders.OrdersAdapter as NotificationsAdapter
import app.orders.OrdersActionLambda
import app.orders.OrderTabListener
import app.orders.loadOrdersCoroutine
import app.orders.loadPendingOrdersCoroutine
import app.orders.observeOrdersCoroutine
import app.storage.AuthenticationState
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Order
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NewEmptyTabbedListBinding
import decorations.VerticalSpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.orders.GetOrdersSuccess
import app.orders.GetPendingOrdersSuccess
import app.storage.UserSession
import ui.createElmerioTextView
import utils.dp
import app.filters.isLightColor
import app.filters.isMenuTheme
import app.filters.resolveColor

@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment<NewEmptyTabbedListBinding, OrdersViewModel>() {

    /**
     * One adapter per tab; their item counts decide whether the loading spinner shows and whether
     * onResume fetches again.
     */
    internal val ordersAdapter = NotificationsAdapter()
    internal val pendingAdapter = NotificationsAdapter()

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    /**
     * JvmName keeps this property's getter from clashing with the getViewModel override below;
     * viewModels() scopes the instance to this fragment.
     */
    @get:JvmName("viewModelDelegate") internal val viewModel: OrdersViewModel by viewModels()

    override fun getViewModel(): OrdersViewModel = viewModel

    /**
     * attachToParent is false because the fragment returns the root itself; the binding gets the
     * word set for its layout text.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewEmptyTabbedListBinding {
        return NewEmptyTabbedListBinding.inflate(inflater, container, false).apply {
            languageWords = this@OrdersFragment.languageWords
        }
    }

    override fun handleAction(action: BaseAction) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                // The spinner only appears over rows the selected tab already shows, and never
                // while pull-to-refresh shows its own indicator. Example: tab 0 selected, 3
                // orders, not refreshing gives true; a first load with 0 rows gives false, so no
                // spinner.
                val shouldShow = (binding?.refreshLayout?.isRefreshing == false && binding?.tabLayout?.getTabAt(0)?.isSelected == true && ordersAdapter.itemCount > 0) ||
                        (binding?.refreshLayout?.isRefreshing == false && binding?.tabLayout?.getTabAt(1)?.isSelected == true && pendingAdapter.itemCount > 0)
                if (shouldShow && action.isLoading) {
                    setLoadingVisible(action.isLoading)
                }
                // Every load end stops the refresh indicator and hides the spinner, whichever tab
                // is selected.
                if (!action.isLoading) {
                    binding?.refreshLayout?.isRefreshing = false
                    setLoadingVisible(action.isLoading)
                }
            }

            // Each tab's paged list goes to its own adapter, whose load state listeners
            // (observeOrdersCoroutine) show the empty state.
            is GetOrdersSuccess -> lifecycleScope.launch { loadOrdersCoroutine(this@OrdersFragment, action) }

            is GetPendingOrdersSuccess -> lifecycleScope.launch { loadPendingOrdersCoroutine(this@OrdersFragment, action) }
        }
    }

    override fun onStart() {
        super.onStart()
        // An empty tab list falls back to the mobile app tabs; a missing tab bar gives null, so
        // the title comes from the common "orders" word, or "" if that is absent.
        val tabs = appData.tabBar?.tabs?.let { tabs ->
            tabs.takeUnless { it.isEmpty() } ?: languageWords.mobileApp.tabs
        }
        val title = tabs?.firstOrNull { it.type == ScreenType.Orders }?.text
            ?: (languageWords.common.titles["orders"] as String?).orEmpty()
        dispatch(SetTitleAction(title), false)
    }

    override fun onResume() {
        super.onResume()
        val isLogged = userShared.isLoggedIn()
        // A view that shows its tabs already fetches again below; a new view's first tab fetches
        // its list as the tab is added (OrderTabListener), when it has no rows yet.
        val tabsShown = (binding?.tabLayout?.tabCount ?: 0) > 0

        if (isLogged) {
            binding?.tabLayout?.isVisible = true

            // Only set up the tab layout if logged in
            binding?.run {
                // Colors are stored as ARGB Longs with white as the default; toInt keeps the low
                // 32 bits as an ARGB int. With light icons, the indicator takes the app bar
                // background instead, otherwise the icon color.
                val iconsColor = appData.appBar?.iconsColor ?: 0xFFFFFFFFL
                val tabIndicatorColor = if (iconsColor.toInt().isLightColor()) {
                    appData.appBar?.bg ?: 0xFFFFFFFFL
                } else {
                    appData.appBar?.iconsColor ?: 0xFFFFFFFFL
                }

                tabLayout.apply {
                    setSelectedTabIndicatorColor(tabIndicatorColor.toInt())

                    // The listener is added only while there are no tabs, so repeated onResume
                    // calls don't stack listeners. It must come before addTab, because TabLayout
                    // selects the first tab added and reports that selection to listeners already
                    // registered.
                    if (tabCount == 0) addOnTabSelectedListener(OrderTabListener(this@OrdersFragment, this@run, tabIndicatorColor.toInt()))

                    if (tabCount == 0) {
                        addTab(newTab().apply {
                            // The tag tells the orders tab (true) from the pending tab (false).
                            tag = true
                            customView = createTabTitle(languageWords.common.titles["orders"] as String?)
                        })
                        addTab(newTab().apply {
                            tag = false
                            customView = createTabTitle(languageWords.common.titles["pending_orders"] as String?)
                        })
                    }
                }
            }
            // The visible tab's rows are fetched again on every return to the screen, so an order
            // changed meanwhile (cancelled from its details) shows its new status.
            if (binding?.run {
                    (tabsShown || ordersAdapter.itemCount > 0) && tabLayout?.selectedTabPosition == 0
                } == true) {
                // Load orders again
                viewModel.loadOrders()
            } else if ((tabsShown || pendingAdapter.itemCount > 0) && binding?.tabLayout?.selectedTabPosition == 1) {
                // Load pending orders again
                viewModel.loadPendingOrders()
            }
        } else {
            // Logged out, the tabs are hidden; updateEmptyState below turns the empty state into
            // the login prompt.
            binding?.tabLayout?.isVisible = false
        }

        // Hide the empty state, or show the login prompt when logged out
        updateEmptyState(null)
    }


    override fun onViewReady() {
        binding?.run {
            recyclerView.run {
                // Each row gets 56 dp of vertical spacing from the decoration.
                val spacing48Dp = 56f.dp
                addItemDecoration(VerticalSpacingDecoration(spacing = spacing48Dp))
                setHasFixedSize(true)
                // Up to 20 off-screen rows are kept bound, so scrolling back doesn't rebind them.
                setItemViewCacheSize(20)
                layoutManager = LinearLayoutManager(context)
                adapter = ordersAdapter // Initially set to orders adapter
            }
        }

        updateEmptyState(null)
        // Pull-to-refresh fetches the selected tab; any position other than 0, including -1 with
        // no tab selected, loads pending orders.
        binding?.refreshLayout?.setOnRefreshListener {
            if (binding?.tabLayout?.selectedTabPosition == 0) {
                viewModel.loadOrders()
            } else {
                viewModel.loadPendingOrders()
            }
        }
        setupListeners()
    }

    private fun setupListeners() {
        // The row's obj is cast to Order; a row holding anything else throws ClassCastException.
        ordersAdapter.callback = { listItem ->
            openOrderDetails(listItem.obj as Order)
        }
        pendingAdapter.callback = { listItem ->
            openOrderDetails(listItem.obj as Order)
        }
        lifecycleScope.launch {
            // Each login or logout while this screen is alive reruns onResume, which shows or
            // hides the tabs and the login prompt to match.
            AuthenticationState.isLogged.collectLatest {
                onResume()
            }
        }
        lifecycleScope.launch { observeOrdersCoroutine(this@OrdersFragment) }
    }

    internal fun openOrderDetails(order: Order) {
        // Orders without an id are ignored; the details screen gets the order id and its title.
        order.id?.let { orderId ->
            navigate(R.id.destination_Orders_to_OrdersDetails,
                bundleOf(
                    "arg_title" to (languageWords.pages.orders["details"] as String),
                    "orderId" to orderId
                ), if (isMenuTheme()) 2131362629 else R.id.nav_host_container
            )
        }
    }

    /**
     * The logged-out prompt takes precedence over state. When logged in, true shows the no-orders
     * placeholder with a continue-shopping button, and null or false hides the empty state.
     */
    internal fun updateEmptyState(state: Boolean?) {
        if (!userShared.isLoggedIn()) {
            binding?.emptyState?.let { emptyStateView ->
                emptyStateView.visibility = View.VISIBLE
                emptyStateView.setTextTitle(languageWords.pages.orders["non_orders"] as String)
                emptyStateView.setTextMessage(languageWords.common.messages["must_login"] as String)
                emptyStateView.setButtonText(languageWords.blocks.header["login"] as String)
                // The prompt's button goes to the sign-in screen.
                emptyStateView.setButtonAction { navigate(R.id.destination_Orders_to_Signin) }
            }
        } else if (state == true) {
            binding?.let { binding ->
                binding.emptyState.visibility = View.VISIBLE
                if (binding.tabLayout.selectedTabPosition == 0)
                    binding.emptyState.setTextTitle(languageWords.pages.orders["non_orders"] as String)
                else
                    binding.emptyState.setTextTitle(languageWords.pages.orders["non_orders"] as String)
                binding.emptyState.setTextMessage(languageWords.pages.orders["placeholder"] as String)
                binding.emptyState.setButtonText(languageWords.pages.offer["continue_shopping"] as String)
                // The button's action is an OrdersActionLambda built with 1 and this fragment.
                binding.emptyState.setButtonAction(OrdersActionLambda(1, this@OrdersFragment))
            }
        } else {
            binding?.emptyState?.visibility = View.GONE
        }
    }

    private fun setLoadingVisible(state: Boolean) {
        // GONE rather than INVISIBLE, so the animation takes no layout space while hidden.
        binding?.loadingAnimation?.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Builds a tab's custom title view in the secondary text color, ellipsized at the end, with 8
     * dp and 16 dp sizing. It returns null when the binding is gone, so the tab then has no custom
     * view.
     */
    private fun createTabTitle(text: String?): ElmerioTextView? {
        val sTextView = binding?.tabLayout?.let { tabLayout ->
            createElmerioTextView(
                tabLayout.context,
                text,
                View.generateViewId(),
                TextUtils.TruncateAt.END,
                tabLayout.resolveColor(R.color.text_secondary),
                8f.dp,
                16f.dp,
                FontTypeface.MEDIUM
            )
        }
        return sTextView
    }
}
