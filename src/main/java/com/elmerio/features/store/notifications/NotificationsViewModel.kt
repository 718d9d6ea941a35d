package com.elmerio.features.store.notifications

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.product.ValueItem
import javax.inject.Inject
import com.elmerio.models.StoreNotification
import app.cart.ProductsRepository
import app.cart.StoreRepository

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val productsRepository: ProductsRepository,
) : BaseViewModel() {

    /** The fetch running, while it runs: the screen asks on its first view and on resume, one fetch answers both. */
    private var fetching: kotlinx.coroutines.Job? = null

    fun fetchNotifications() {
        if (fetching?.isActive == true) return
        // Each call starts a new paging stream, and its PagingData is passed on as a ValueItem for
        // the fragment to submit to the adapter.
        fetching = launchWithCallbacks(storeRepository.getNotifications(), onStart = null, onCompletion = null, onSuccess = { pagingData ->
            sendAction(ValueItem(pagingData))
            // The page is in: the screen ends its loading (the shimmer, the refresh) and shows the list.
            sendAction(app.actions.LoadingAction(false))
        })
    }

    /** Marks [notification] read on the store (notifications?id=). */
    fun markRead(notification: StoreNotification) {
        launchWithCallbacks(storeRepository.markNotificationRead(notification.id), onStart = null, onCompletion = null, onSuccess = {})
    }

}
