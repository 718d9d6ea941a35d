/*
 * Shows the signed-in user's wishlist in a staggered grid, with an empty-state panel for
 * signed-out users or an empty list. onStart sets the title. onViewReady builds the list and
 * starts a fetch, and onResume fetches again only while the adapter holds no items. Results come
 * back through handleAction: loading changes drive the spinners, and updated items are pushed into
 * the adapter and then into the empty-state check. The adapter is a field of the fragment, so it
 * is created once and outlives each view; listeners are attached to it in setupListeners.
 */
package com.elmerio.features.store.wishList

import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction
import app.ui.click.WishListAdapter
import app.events.AnalyticsEvents
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.callbacks2.openWishListProduct
import com.elmerio.bases.HiltFragment as BaseBindingFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.WishList
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentEmptyStateLayoutBinding
import com.elmerio.utils.SpacingItemDecoration
import app.filters.dpToPixels
import app.filters.isTablet
import refresh.WishListRefreshListener
import app.storage.UserSession
import wishlist.WishListAdapterHandler
import wishlist.WishListClickListener
import wishlist.WishListEmptyButtonAction
import wishlist.WishListItemsUpdated
import javax.inject.Inject

@AndroidEntryPoint
class WishListFragment : BaseBindingFragment<FragmentEmptyStateLayoutBinding, WishListViewModel>() {

    /**
     * The JVM getter is renamed because a property named viewModel would otherwise compile to
     * getViewModel(), clashing with the override below.
     */
    @get:JvmName("viewModelDelegate") internal val viewModel: WishListViewModel by viewModels()
    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var userShared: UserSession
    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    /**
     * Re-read on every access, so a sign-in or sign-out between lifecycle calls is seen on the
     * next check.
     */
    private val isUserAuthenticated get() = userShared.isLoggedIn()
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Stable IDs are turned on when the adapter is created, before any RecyclerView observes it,
     * which RecyclerView requires.
     */
    private val adapter = WishListAdapter().apply { setHasStableIds(true) }

    override fun getViewModel(): WishListViewModel = viewModel

    /** Opens [product]'s page (a tap on a wishlist card, through CallbackDispatcher's branch). */
    fun openProduct(product: Product) = openProductDetails(product)

    override fun onStart() {
        super.onStart()
        // An empty configured tab list falls back to the words' tab list. A missing tab bar, or no
        // tab of type Wishlist, leaves the title null, so the common "wishlist" title is used.
        val tabs = appData.tabBar?.tabs
        val tabBarTitle = tabs?.ifEmpty { languageWords.mobileApp.tabs }
            ?.firstOrNull { it.type == ScreenType.Wishlist }?.text
        sendActionToParent(SetTitleAction(tabBarTitle ?: languageWords.common.titles["wishlist"]), false)
    }
    override fun onViewReady() {
        // A null list shows the login prompt to signed-out users and hides the panel for signed-in
        // users until items arrive.
        updateEmptyState(null)
        if (isUserAuthenticated) viewModel.fetchWishList(false)
        binding?.apply {
            refreshLayout.setOnRefreshListener(WishListRefreshListener(this@WishListFragment, this))
            recyclerView.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(20)
                adapter = this@WishListFragment.adapter
                addItemDecoration(
                    SpacingItemDecoration(
                    left = 6f.dpToPixels(),
                    bottom = 6f.dpToPixels(),
                    top = 8f.dpToPixels(),
                    right = 8f.dpToPixels()
                )
                )
                // Three columns on a tablet, two otherwise.
                layoutManager = StaggeredGridLayoutManager(
                    if(context.isTablet()) 3 else 2, StaggeredGridLayoutManager.VERTICAL
                )
            }
        }
        // Runs after the adapter is attached and sets its click and handler callbacks.
        setupListeners()
    }

    private fun setupListeners() {
        adapter.apply {
            // The numeric arguments select which action each handler performs. Primary (0) and
            // secondary (1) clicks share one listener class. A tap opens the product
            // (CallbackDispatcher kind 22).
            callbackDispatcher = { openWishListProduct(this@WishListFragment, it) }
            adapterHandler = WishListAdapterHandler(this@WishListFragment)
            primaryClickListener = WishListClickListener(this@WishListFragment, 0)

            secondaryClickListener = WishListClickListener(this@WishListFragment, 1)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsEvents.trackScreen("FavoritesListFragment", "الامنيات")
        // The fetch is repeated only when nothing is loaded yet, so coming back to a filled list
        // does not reload it.
        if (isUserAuthenticated and adapter.items.isEmpty()) {
            viewModel.fetchWishList(false)
        }
        updateEmptyState(null)
    }

    /**
     * Three cases: signed-out shows the login prompt with button action 0; signed-in with a
     * non-null empty list shows "continue shopping" with action 1; a null or non-empty list hides
     * the panel.
     */
    private fun updateEmptyState(list: ArrayList<WishList.Product>?) {
        if (!isUserAuthenticated) {
            binding?.wishlistEmptyState?.apply {
                isVisible = true
                setButtonText((languageWords.blocks.header["login"]))
                setTextMessage(languageWords.mobileApp.strings["wishlist_empty_state_message_auth_user"])
                setTextTitle(languageWords.common.errors["no_wishlist"])
                setButtonAction(WishListEmptyButtonAction(this@WishListFragment, 0))
            }
        } else if (list?.isEmpty() == true) {
            binding?.wishlistEmptyState?.apply {
                isVisible = true
                setButtonText((languageWords.pages.offer["continue_shopping"]))
                setTextMessage(languageWords.pages.profile["wishlist_placeholder"])
                setTextTitle(languageWords.common.errors["no_wishlist"])
                setButtonAction(WishListEmptyButtonAction(this@WishListFragment, 1))
            }
        } else {
            binding?.wishlistEmptyState?.isVisible = false
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                val loading = action.isLoading
                // While a pull-to-refresh is not running and items are already shown, loading=true
                // only shows the inline animation; the return leaves handleAction entirely, so the
                // refresh spinner is left alone.
                binding?.refreshLayout?.let {
                    if (it.isRefreshing.not()) {
                        if (loading and adapter.items.isNotEmpty()) {
                            binding?.animationView?.isVisible = loading
                            return
                        }
                    }
                }
                // Otherwise loading=true changes nothing here, for example on a first load with an
                // empty adapter; loading=false hides the animation and stops the refresh spinner
                // in every case.
                if (!loading) {
                    binding?.animationView?.isVisible = false
                    binding?.refreshLayout?.isRefreshing = false
                }
            }

            is WishListItemsUpdated -> {
                adapter.notifyItemsChanged(action.items)
                // The same list is passed on, so an empty result shows the "continue shopping"
                // panel.
                updateEmptyState(action.items)
            }

            else -> Unit
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEmptyStateLayoutBinding {
        // Inflated without attaching, with the injected words set on the binding for its layout.
        return FragmentEmptyStateLayoutBinding.inflate(inflater, container, false).apply {
            languageWords = this@WishListFragment.languageWords
        }
    }
}
