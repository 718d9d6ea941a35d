/*
 * Searches the store's products by name one page at a time and posts the decoded result to the
 * screen. Each call cancels the previous search, asks for the page held in pagination, and on
 * success replaces pagination with the one in the response.
 */
package com.elmerio.features.menuTheme.search

import app.cart.ProductsRepository
import app.productscategory.events.ProductsLoadedEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job

/**
 * The view model of the menu's search (MenuSearchFragment), built by ViewModelProviderFactory
 * (index 22) with the products repository: it asks the store for the products whose names match
 * the query, from the page of [pagination] on, and hands them on as a ProductsLoadedEvent.
 */
class MenuSearchViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    var pagination = BaseModel.Pagination()

    private var searchJob: Job? = null

    /** The products matching [query]; a newer query replaces one still on its way. */
    fun search(query: String) {
        searchJob?.cancel()
        // The page is read before the launch, so when the response has no pagination the fallback
        // still names the page that was asked for.
        val page = pagination.currentPage
        searchJob = launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.searchProducts(query, null, page, PER_PAGE) }, onSuccess = {
            val response = Gson().fromJson(it as JsonObject, ProductsCategory::class.java)
            pagination = response.pagination ?: BaseModel.Pagination(currentPage = page)
            handleDelegate(ProductsLoadedEvent(response))
        })
    }

    companion object {
        const val PER_PAGE = 50
    }
}
