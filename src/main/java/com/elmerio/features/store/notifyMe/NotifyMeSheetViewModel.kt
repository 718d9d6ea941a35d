/*
 * Builds a request body from the contact fields that were given and sends it through the products
 * repository. The reply is parsed as a BaseModel and handed to handleNotifyMeResponse together
 * with this view model.
 */
package com.elmerio.features.store.notifyMe

import app.cart.ProductsRepository
import app.ui.callbacks2.handleNotifyMeResponse
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model of the notify-me sheet (NotifyMeSheetFragment), built by ViewModelProviderFactory
 * (index 25) with the products repository.
 */
class NotifyMeSheetViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /**
     * Asks the server to tell the customer when the product [productId] (its option [optionId], 0
     * for none) is available again, at [email] and the mobile number [mobile] of [countryCode]
     * (those given); an accepted request closes the sheet (handleNotifyMeResponse).
     */
    fun notifyMe(productId: Long, countryCode: String?, mobile: String?, email: String?, optionId: Long) {
        // Only non-empty fields are sent, and an empty string counts as absent, like null. An
        // email alone with option 0 gives a body holding just the email key.
        val payload = HashMap<String, Any>()
        if (!email.isNullOrEmpty()) payload["email"] = email
        if (!mobile.isNullOrEmpty()) payload["mobile"] = mobile
        if (!countryCode.isNullOrEmpty()) payload["country_code"] = countryCode
        // 0 means no option, so the key is left out rather than sent as 0.
        if (optionId != 0L) payload["option_id"] = optionId
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.productsApi.requestAvailabilityNotify(productId, payload) },
            onSuccess = { handleNotifyMeResponse(this, Gson().fromJson(it as JsonObject, BaseModel::class.java)) },
        )
    }
}
