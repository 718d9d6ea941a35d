/*
 * Turns a category and a page into one products request through the repository's cache-first
 * wrapper. It then parses the whole JSON answer, not just its data, into ProductsCategory with
 * Gson and hands it on.
 */
package com.elmerio.features.menuTheme.productsListRestaurant

import app.cart.ProductsRepository
import app.productscategory.events.ProductsLoadedEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model of a menu category's page (ProductsListRestaurantFragment), built by
 * ViewModelProviderFactory (index 32) with the products repository: it loads the category's
 * products and hands them on as a ProductsLoadedEvent.
 */
class ProductsListRestaurantViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /** The [category]'s products from the page of [pagination] on. */
    fun loadProducts(category: StoreCategory, pagination: BaseModel.Pagination) {
        // A category without an id sends no request and posts no event.
        val id = category.id ?: return
        // Pages start at 1, so a currentPage of 0 asks for page 1 while 3 stays 3.
        val page = maxOf(pagination.currentPage, 1)
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getCategoryProducts(id, null, page, PER_PAGE) }, onSuccess = {
            handleDelegate(ProductsLoadedEvent(Gson().fromJson(it as JsonObject, ProductsCategory::class.java)))
        })
    }

    /**
     * PER_PAGE is the page size sent with every category request.
     */
    companion object {
        /** A menu category's products come in one page. */
        const val PER_PAGE = 50
    }
}
