/*
 * searchProducts cancels any search still running and launches a cache-first products/search
 * request. On success it sets pagination before posting GetSearchProductSuccess, so the handler of
 * that event sees the new page numbers. This class only ever clears isNewPageLoading, on
 * completion, together with the LoadingAction that hides the loading state.
 */
package com.elmerio.features.store.search

import app.actions.LoadingAction
import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import search.actions.GetSearchProductSuccess

/**
 * The view model of SearchFragment, built by ViewModelProviderFactory (index 38) with the
 * products repository: the products the server finds for a query (products/search), a page at a
 * time. Each page reaches the fragment as GetSearchProductSuccess, with [pagination] already that
 * page's.
 */
class SearchViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /** The paging of the results shown; the fragment moves its current page on before a further page. */
    var pagination = BaseModel.Pagination()

    /** A further page is being loaded; the scroll listeners ask for none meanwhile. */
    var isNewPageLoading = false

    /** The search under way; a newer one replaces it, so an older answer never lands after a newer. */
    private var searchJob: Job? = null

    /** Searches [query] in the order [sortBy], page [page] of [perPage] products. */
    fun searchProducts(query: String, sortBy: String?, page: Int, perPage: Int = FULL_SEARCH_PER_PAGE) {
        // Every call cancels the previous search, including a request for a further page of the
        // same query.
        searchJob?.cancel()
        // If the answer has no pagination, a Pagination at the requested page is used, so page 3
        // gives currentPage 3. Null data and null sort options become empty lists, while filters
        // are passed on as they are.
        searchJob = launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.productsApi.searchProducts(query, sortBy, page, perPage) },
            onStart = { handleDelegate(LoadingAction(true)) },
            onSuccess = {
                val response = Gson().fromJson(it as JsonObject, ProductsCategory::class.java)
                pagination = response.pagination ?: BaseModel.Pagination(currentPage = page)
                handleDelegate(
                    GetSearchProductSuccess(response.data ?: ArrayList(), response.sortOptions ?: ArrayList(), response.filters)
                )
            },
            onCompletion = {
                isNewPageLoading = false
                handleDelegate(LoadingAction(false))
            },
        )
    }

    /**
     * search always asks for page 1, so any later page has to go through searchProducts directly.
     */
    companion object {
        /** Products a page of full results holds; the suggestions while typing hold fewer. */
        const val FULL_SEARCH_PER_PAGE = 15

        /**
         * The search's first page, as the search screen's handlers ask for it: [perPage] 15 for
         * the full results, 7 for the suggestions.
         */
        fun search(viewModel: SearchViewModel, query: String, sortBy: String?, perPage: Int) =
            viewModel.searchProducts(query, sortBy, 1, perPage)
    }
}
