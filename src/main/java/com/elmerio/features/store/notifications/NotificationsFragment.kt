/*
 * Shows the signed-in user's store notifications as a paged list, or a sign-in prompt for a guest.
 * Fetched paging data arrives in handleAction and is submitted to the adapter. The
 * LoadingAction(false) that follows hides the shimmer and the refresh spinner and reveals the
 * list. The adapter's load states then decide whether the empty state replaces it. Fetches start
 * on view setup, on resume while the adapter is empty, and on swipe, and the view model drops a
 * fetch while one is still running.
 */
package com.elmerio.features.store.notifications

import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction
import notifications.NotificationDiff
import notifications.NotificationsAdapter
import app.events.AnalyticsEvents
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.databinding.AbstractLoadingListBinding
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import com.elmerio.utils.SpacingItemDecoration
import app.product.ProductDetailsItem
import app.product.ValueItem
import app.filters.dpToPixels
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.storage.UserSession

@AndroidEntryPoint
class NotificationsFragment: Hilt_NotificationsFragment<AbstractLoadingListBinding, NotificationsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    @get:JvmName("viewModelDelegate") private val viewModelDelegate = viewModels<NotificationsViewModel>()
    override fun getViewModel(): NotificationsViewModel = viewModelDelegate.value

    /**
     * Created with the fragment rather than with the view, so its items, and the itemCount checks
     * below, carry over when the view is rebuilt.
     */
    private val adapter = NotificationsAdapter(NotificationDiff)

    override fun onResume() {
        super.onResume()
        analyticsEvents.logScreenView("NotificationsFragment", "الاشعارات")
        // A zero count means nothing has been submitted yet or the last page came back empty;
        // either way a signed-in user gets a new fetch.
        val pagingGoneAndEmpty = adapter.itemCount == 0
        if (userShared.isLoggedIn() && pagingGoneAndEmpty)
            getViewModel().fetchNotifications()
        updateEmptyState()
    }

    override fun onStart() {
        super.onStart()
        sendActionToParent(SetTitleAction(languageWords.common.titles["notifications"]), false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractLoadingListBinding {
        return AbstractLoadingListBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tapping a notification opens its product; markRead below passes the notification to the
        // view model, which marks it read on the store.
        adapter.notificationClickCallback = { product ->
            openProductDetailsDefault(product)
        }
        adapter.markRead = { getViewModel().markRead(it) }

        // Shows the empty state once a refresh has finished without items
        lifecycleScope.launch {
            // Each load-state change recomputes emptiness, so a later refresh that is still
            // loading or that brings items hides the empty state again.
            adapter.loadStateFlow.collect { loadStates ->
                updateEmptyState(loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0)
            }
        }
    }

    override fun onViewReady() {
        updateEmptyState()

        if (userShared.isLoggedIn()) {
            // Hides the list behind the shimmer until the first LoadingAction(false) from the view
            // model swaps them back in handleAction.
            binding?.recyclerView?.visibility = View.GONE
            binding?.shimmerView?.run {
                visibility = View.VISIBLE
                startShimmer()
            }
            getViewModel().fetchNotifications()
        }

        binding?.run {
            recyclerView.run {
                // Qualified because inside recyclerView.run a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@NotificationsFragment.adapter
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                addItemDecoration(SpacingItemDecoration(0, 0, 0, 12f.dpToPixels()))
            }
            swipeRefresh.setOnRefreshListener {
                getViewModel().fetchNotifications()
            }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {

            is LoadingAction -> {
                // A load starting while items show and no swipe runs shows the Lottie view; a load
                // ending clears the spinner, the Lottie view and the shimmer and shows the list; a
                // load starting on an empty list or during a swipe changes nothing. For example,
                // isLoading true with 5 items and no swipe takes the first branch.
                if (binding?.swipeRefresh?.isRefreshing == false && action.isLoading && adapter.itemCount > 0) {
                    binding?.lottieView?.run {
                        visibility = if (action.isLoading) View.VISIBLE else View.GONE
                    }
                } else if (!action.isLoading) {
                    binding?.swipeRefresh?.isRefreshing = false
                    binding?.lottieView?.visibility = if (action.isLoading) View.VISIBLE else View.GONE
                    binding?.shimmerView?.run {
                        visibility = View.GONE
                        stopShimmer()
                    }
                    binding?.recyclerView?.visibility = View.VISIBLE
                }
            }

            is ValueItem -> lifecycleScope.launch {
                // submitData is a suspending call, so it needs a coroutine, and lifecycleScope
                // ties that coroutine to the fragment.
                adapter.submitData(action.value)
            }

            is ProductDetailsItem -> openProductDetailsDefault(action.product)

        }
    }

    /**
     * A null isEmpty keeps the refresh layout as it is and, when signed in, hides the empty state;
     * true shows the no-notifications message with a button that goes back; a guest always gets
     * the sign-in prompt whatever isEmpty holds.
     */
    private fun updateEmptyState(isEmpty: Boolean? = null) {
        isEmpty?.let {
            binding?.swipeRefresh?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        if (userShared.isLoggedIn()) {
            if (isEmpty == true) {
                binding?.notificationEmptyState?.run {
                    visibility = View.VISIBLE
                    setTextMessage(languageWords.pages.notifications[NO_NOTIFICATIONS_STRING_KEY])
                    setTextTitle(languageWords.blocks.header[NO_NOTIFICATIONS_STRING_KEY])
                    setButtonText(languageWords.pages.offer[CONTINUE_SHOPPING_BTN_STRING_KEY])
                    setButtonAction { requireActivity().onBackPressedDispatcher.onBackPressed() }
                }
            } else {
                binding?.notificationEmptyState?.visibility = View.GONE
            }

        } else {
            binding?.notificationEmptyState?.run {
                visibility = View.VISIBLE
                setTextMessage(languageWords.mobileApp.strings[NO_NOTIFICATIONS_UNAUTHENTICATED_USER_STRING_KEY])
                setTextTitle(languageWords.blocks.header[NO_NOTIFICATIONS_STRING_KEY])
                setButtonText(languageWords.blocks.header[LOGIN_STRING_KEY])
                setButtonAction { openLogin() }
            }
        }
    }

    companion object {
        // General
        private const val NO_NOTIFICATIONS_STRING_KEY = "no_notifications"

        // Offer
        private const val CONTINUE_SHOPPING_BTN_STRING_KEY = "continue_shopping"

        private const val LOGIN_STRING_KEY = "login"

        // Mobile App
        private const val NO_NOTIFICATIONS_UNAUTHENTICATED_USER_STRING_KEY = "notification_unauthenticated_user"
    }

}
