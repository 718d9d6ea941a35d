/*
 * Sends a prepared gift order through the products repository's cache-first wrapper. The address
 * the answer carries goes to the gifting sheet as a SearchHistoryItem.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import app.cart.ProductsRepository
import app.data.repository.GiftOrderCall
import com.elmerio.bases.BaseViewModel
import gifting.SearchHistoryItem

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 14) with what it
 * reads from the object graph.
 */
class GiftingSystemViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /**
     * Sends the gift order; the store answers its cart's checkout page, handed to the sheet, or
     * refuses it with its message.
     */
    fun sendGiftOrder(call: GiftOrderCall) {
        // Only data.url is read from the answer. A missing url is passed on through orEmpty
        // instead of as null, so the event always holds a string.
        launchWithCallbacks(repository.cacheFirstFetchWrapper(call), onSuccess = { answer ->
            val url = (answer as com.google.gson.JsonObject).getAsJsonObject("data")?.get("url")?.asString.orEmpty()
            handleDelegate(SearchHistoryItem(url))
        })
    }
}
