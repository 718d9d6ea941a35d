package com.elmerio.features.store.productsCategory

import app.actions.LoadingAction
import app.cart.ProductsRepository
import app.productscategory.events.PaginationUpdateLambda
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model of ProductsCategoryFragment, built by ViewModelProviderFactory (index 31) with
 * the products repository. It loads one page of a product list (a category, offers, latest, most
 * sold, a search or the chosen products) and hands it on as a ProductsLoadedEvent through
 * PaginationUpdateLambda, which keeps the page's [pagination].
 */
class ProductsCategoryViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /** The paging of the list shown; a fresh Pagination makes the next load start at page one. */
    var pagination = BaseModel.Pagination()

    /** A page is being loaded; the scroll listeners ask for no further page meanwhile. */
    var isLoading = false

    /**
     * Loads the next page of the list that the arguments name: page one for a fresh [pagination]
     * or one without a next page, otherwise the page after the current one. [showAllType]
     * "latest_products" and "most_sales" pick those lists, the category id "offers" the offers,
     * a [keyword] the search, [productIds] the chosen products, any other [categoryId] that
     * category. Tags have no list call yet and load nothing.
     */
    fun getDataLocal(
        showAllType: String? = null,
        categoryId: String? = null,
        keyword: String? = null,
        tagId: Long? = null,
        sortBy: String? = null,
        tagIdText: String? = null,
        productIds: ArrayList<String>? = null,
    ) {
        val page = if (pagination.next != null) pagination.currentPage + 1 else 1
        val api = repository.productsApi
        val request: (suspend () -> JsonObject)? = when {
            showAllType == "latest_products" -> suspend { api.getLatestProducts(sortBy, page, PER_PAGE) }
            showAllType == "most_sales" -> suspend { api.getMostSold(sortBy, page, PER_PAGE) }
            categoryId == "offers" -> suspend { api.getOffers(sortBy, page, PER_PAGE) }
            !keyword.isNullOrEmpty() -> suspend { api.searchProducts(keyword, sortBy, page, PER_PAGE) }
            !productIds.isNullOrEmpty() -> {
                val ids = LinkedHashMap<String, Long>()
                productIds.forEachIndexed { index, id -> ids["source_value[$index]"] = id.toLongOrNull() ?: 0L }
                suspend { api.getProductsPaged(ids, "selected", page, PER_PAGE) }
            }
            categoryId != null -> suspend { api.getCategoryProducts(categoryId, sortBy, page, PER_PAGE) }
            else -> null
        }
        if (request == null) return
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper(request),
            onStart = {
                isLoading = true
                handleDelegate(LoadingAction(true))
            },
            onSuccess = {
                PaginationUpdateLambda(this).invoke(Gson().fromJson(it as JsonObject, ProductsCategory::class.java))
            },
            onCompletion = {
                isLoading = false
                handleDelegate(LoadingAction(false))
            },
        )
    }

    companion object {
        /** Products asked for per page. */
        const val PER_PAGE = 15
    }
}
