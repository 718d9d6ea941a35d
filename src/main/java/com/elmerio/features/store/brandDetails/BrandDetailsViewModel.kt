/*
 * Pages through a brand's products. loadProducts sets the brand and asks for page 1, loadNextPage
 * asks for the page after pagination.currentPage, and reset starts over. Every request goes
 * through load, which cancels the previous job, sets isLoading and posts LoadingAction(true) on
 * start. On success it parses cursor, data and brand; on completion it clears isLoading and posts
 * LoadingAction(false). loadProducts must be called first, or requests go out with an empty brand
 * id.
 */
package com.elmerio.features.store.brandDetails

import app.actions.LoadingAction
import app.cart.ProductsRepository
import branddetails.BrandProductsLoaded
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job

/**
 * The view model of BrandDetailsFragment, built by ViewModelProviderFactory (index 8) with the
 * products repository: a brand's products (brands/{brand_id}), page by page. Each page reaches
 * the fragment as BrandProductsLoaded, with [pagination] already that page's.
 */
class BrandDetailsViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /** The paging of the list shown; the fragment reads its current page. */
    var pagination = BaseModel.Pagination()

    /** A page is being loaded; the scroll listeners ask for no further page meanwhile. */
    var isLoading = false

    /** The brand whose products are shown. */
    private var brandId = ""

    /**
     * The load under way; a newer load cancels it, so a refresh during a page load takes over.
     */
    private var loadJob: Job? = null

    /** Loads the first page of the products of the brand [brandId]. */
    fun loadProducts(brandId: String) {
        this.brandId = brandId
        load(1)
    }

    /** Pull to refresh: the brand's products from the first page. */
    fun reset() = loadProducts(brandId)

    /** The page after the shown one, when there is one and none is loading. */
    fun loadNextPage() {
        // Example: with page 2 shown and a next link, page 3 is asked for. With next null, or
        // while a load runs, nothing happens.
        if (pagination.next != null && !isLoading) load(pagination.currentPage + 1)
    }

    private fun load(page: Int) {
        // Cancelling first means an older request's answer is not handled after a newer load has
        // started.
        loadJob?.cancel()
        // A missing or null cursor gives a Pagination whose currentPage is the requested page and
        // whose other fields keep their defaults. A null data array posts an empty list.
        // BrandProductsLoaded carries only this page's products and the brand.
        loadJob = launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.productsApi.getBrandProducts(brandId, page, PER_PAGE) },
            onStart = {
                isLoading = true
                handleDelegate(LoadingAction(true))
            },
            onSuccess = {
                val response = it as JsonObject
                val gson = Gson()
                pagination = gson.fromJson(response.get("cursor"), BaseModel.Pagination::class.java) ?: BaseModel.Pagination(currentPage = page)
                val products = gson.fromJson(response.get("data"), Array<Product>::class.java)
                handleDelegate(BrandProductsLoaded(ArrayList(products.orEmpty().asList()), gson.fromJson(response.get("brand"), Brand::class.java)))
            },
            // What SwitchLambda kind 13 does for this view model.
            onCompletion = {
                isLoading = false
                handleDelegate(LoadingAction(false))
            },
        )
    }

    /**
     * With 15 per page, page 3 covers products 31 to 45.
     */
    companion object {
        /** Products asked for per page. */
        const val PER_PAGE = 15
    }
}
