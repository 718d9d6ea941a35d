/*
 * Fetches the store's contact entries through the repository's cache-first wrapper. It parses the
 * answer's "data" array into QuateTra items with Gson and hands them to the screen through
 * handleDelegate.
 */
package com.elmerio.features.menuTheme.contactRestaurantSheet

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.QuateTra
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import contactlinks.QuateTraListItem

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 12) with what it
 * reads from the object graph.
 */
class ContactUsRestaurantViewModel(
    val repository: StoreRepository,
) : BaseViewModel() {

    /** The store's about data (store/about), whose contact links the sheet lists, handed on as QuateTraListItem. */
    fun loadContacts() {
        // A missing or null "data" makes Gson return null, which becomes an empty list, so the
        // sheet always receives a list.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getQuateTra() }, onSuccess = {
            val data = (it as JsonObject).get("data")
            val items: ArrayList<QuateTra>? = Gson().fromJson(data, object : TypeToken<ArrayList<QuateTra>>() {}.type)
            handleDelegate(QuateTraListItem(items ?: arrayListOf()))
        })
    }
}
