/*
 * Pages through the store's brands for a keyword. loadBrands and searchBrands set the keyword and
 * ask for page 1, reset repeats the shown keyword, and loadNextPage asks for the following page.
 * Each request goes through load, which cancels the job before it, raises isLoading and posts
 * LoadingAction(true) when it starts. On success it replaces pagination and posts that page's
 * brands; on completion it lowers isLoading with LoadingAction(false). A new keyword cancels the
 * older search, so quick typing leaves only the last keyword's request running.
 */
package com.elmerio.features.store.brands

import app.actions.LoadingAction
import app.brands.search.GetBrandsSuccess
import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job

/**
 * The view model of BrandsFragment, built by ViewModelProviderFactory (index 9) with the products
 * repository: the store's brands, page by page, narrowed by the search field's keyword. Each page
 * reaches the fragment as GetBrandsSuccess, with [pagination] already that page's.
 */
class BrandsViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /** The paging of the list shown; the fragment reads its current page. */
    var pagination = BaseModel.Pagination()

    /** A page is being loaded; the scroll listener asks for no further page meanwhile. */
    var isLoading = false

    /** The keyword of the list shown ("" for all brands). */
    private var keyword = ""

    /** The load under way; a newer load replaces it. */
    private var loadJob: Job? = null

    /** Loads the first page of the brands matching [keyword]. */
    fun loadBrands(keyword: String) {
        this.keyword = keyword
        load(1)
    }

    /** The search field's keyword changed: its brands from the first page. */
    fun searchBrands(keyword: String) = loadBrands(keyword)

    /** Pull to refresh: the shown keyword's brands from the first page. */
    fun reset() = loadBrands(keyword)

    /** The page after the shown one, when there is one and none is loading. */
    fun loadNextPage() {
        // Example: with page 1 shown, 20 brands and a next link, page 2 is asked for; while it
        // loads, further calls do nothing.
        if (pagination.next != null && !isLoading) load(pagination.currentPage + 1)
    }

    private fun load(page: Int) {
        // Cancelling before starting keeps an older keyword's answer from replacing the newer
        // one's.
        loadJob?.cancel()
        // A null cursor gives a Pagination for the requested page with its other fields at their
        // defaults, and a null data array posts an empty list.
        loadJob = launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.productsApi.searchBrands(keyword, page, PER_PAGE) },
            onStart = {
                isLoading = true
                handleDelegate(LoadingAction(true))
            },
            onSuccess = {
                val response = it as JsonObject
                pagination = Gson().fromJson(response.get("cursor"), BaseModel.Pagination::class.java) ?: BaseModel.Pagination(currentPage = page)
                val brands = Gson().fromJson(response.get("data"), Array<Brand>::class.java)
                handleDelegate(GetBrandsSuccess(ArrayList(brands.orEmpty().asList())))
            },
            // What SwitchLambda kind 19 does for this view model.
            onCompletion = {
                isLoading = false
                handleDelegate(LoadingAction(false))
            },
        )
    }

    /**
     * With 20 per page, page 2 covers brands 21 to 40.
     */
    companion object {
        /** Brands asked for per page. */
        const val PER_PAGE = 20
    }
}
