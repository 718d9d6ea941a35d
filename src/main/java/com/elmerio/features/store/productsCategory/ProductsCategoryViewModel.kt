/*
 * getDataLocal picks the page number, then builds one request chosen by the first argument that
 * names a list. It cancels the previous load and launches the new request. isLoading and
 * LoadingAction wrap each load. A successful response is parsed into ProductsCategory and then
 * either handed to PaginationUpdateLambda or split into two events, depending on whether it
 * carries filters. To fetch the next page, callers set nextPageRequested before calling.
 */
package com.elmerio.features.store.productsCategory

import app.actions.LoadingAction
import app.cart.ProductsRepository
import app.filters.FilterQueryBuilder
import app.productscategory.events.PaginationUpdateLambda
import app.productscategory.events.ProductsLoadedEvent
import app.productscategory.events.SearchProductsLoadedEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job

/**
 * The view model of ProductsCategoryFragment, built by ViewModelProviderFactory (index 31) with
 * the products repository. It loads one page of a product list (a category, offers, latest, most
 * sold, a search or the chosen products) and hands it on as a ProductsLoadedEvent through
 * PaginationUpdateLambda, which keeps the page's [pagination]. A page that comes with the list's
 * filters (a category) goes as a ProductsLoadedEvent without its products (the sort options and
 * title) followed by a SearchProductsLoadedEvent with the products and the filters.
 */
class ProductsCategoryViewModel(
    val repository: ProductsRepository,
) : BaseViewModel() {

    /** The paging of the list shown; a fresh Pagination makes the next load start at page one. */
    var pagination = BaseModel.Pagination()

    /** A page is being loaded; the scroll listeners ask for no further page meanwhile. */
    var isLoading = false

    /** The next load is the page after the shown one (loadNextPage); any other load is page one. */
    var nextPageRequested = false

    /** The load under way; a new load replaces it, so an older answer never lands after a newer. */
    private var loadJob: Job? = null

    /**
     * Loads a page of the list that the arguments name: the page after the current one when
     * [nextPageRequested] and the shown page has a next one, otherwise page one. [showAllType]
     * "latest_products" and "most_sales" pick those lists, the category id "offers" the offers,
     * a [keyword] the search, [productIds] the chosen products, a [tagIdText] the products with
     * that tag, any other [categoryId] that category: through the products call with
     * FilterQueryBuilder's query and [sortBy] when filters are chosen.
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
        // For example, on page 2 with a next link and nextPageRequested set, page 3 is requested.
        // With no next link, page 1 is requested instead.
        val page = if (nextPageRequested && pagination.next != null) pagination.currentPage + 1 else 1
        // Cleared before a request is chosen, so the flag applies to one call only, even when no
        // request matches.
        nextPageRequested = false
        val api = repository.productsApi
        // The first matching case wins. A showAllType outranks a category, and a keyword outranks
        // product ids, tag text and category.
        val request: (suspend () -> JsonObject)? = when {
            showAllType == "latest_products" -> suspend { api.getLatestProducts(sortBy, page, PER_PAGE) }
            showAllType == "most_sales" -> suspend { api.getMostSold(sortBy, page, PER_PAGE) }
            categoryId == "offers" -> suspend { api.getOffers(sortBy, page, PER_PAGE) }
            !keyword.isNullOrEmpty() -> suspend { api.searchProducts(keyword, sortBy, page, PER_PAGE) }
            !productIds.isNullOrEmpty() -> {
                val ids = LinkedHashMap<String, Long>()
                // Each id is keyed by its position, and text that is not a number becomes 0. For
                // example, ["12","x"] gives source_value[0]=12 and source_value[1]=0.
                productIds.forEachIndexed { index, id -> ids["source_value[$index]"] = id.toLongOrNull() ?: 0L }
                suspend { api.getProductsPaged(ids, "selected", page, PER_PAGE) }
            }
            !tagIdText.isNullOrEmpty() -> {
                // Generics are erased at runtime, so this cast lets the String tag pass under the
                // Long map type that the call declares.
                @Suppress("UNCHECKED_CAST")
                val tag = linkedMapOf<String, Any>("source_value[0]" to tagIdText) as MutableMap<String, Long>
                suspend { api.getProductsPaged(tag, "tag", page, PER_PAGE) }
            }
            // Used only when a category id is given and FilterQueryBuilder holds at least one
            // parameter. The shared params are copied, so adding sort_by never changes them.
            categoryId != null && FilterQueryBuilder.queryParams.isNotEmpty() -> {
                // The query's values are text (filters[price][min], filters[variants][LABEL], ...);
                // Retrofit writes each value with toString, whatever the map's declared type.
                @Suppress("UNCHECKED_CAST")
                val query = LinkedHashMap<String, Any>(FilterQueryBuilder.queryParams).apply {
                    if (!sortBy.isNullOrEmpty()) put("sort_by", sortBy)
                } as MutableMap<String, Long>
                suspend { api.getProductsPaged(query, "category", page, PER_PAGE) }
            }
            // A category without chosen filters goes through the plain category call, with sortBy
            // as its own argument.
            categoryId != null -> suspend { api.getCategoryProducts(categoryId, sortBy, page, PER_PAGE) }
            else -> null
        }
        // When no argument names a list, nothing is launched and any earlier load keeps running.
        if (request == null) return
        loadJob?.cancel()
        // onStart raises isLoading and onCompletion clears it, and each sends a LoadingAction so
        // the screen shows or hides its loading state.
        loadJob = launchWithCallbacks(
            repository.cacheFirstFetchWrapper(request),
            onStart = {
                isLoading = true
                handleDelegate(LoadingAction(true))
            },
            onSuccess = {
                val response = Gson().fromJson(it as JsonObject, ProductsCategory::class.java)
                val filters = response.filters
                if (filters == null) {
                    // Without filters, the lambda both sets pagination and sends the page.
                    PaginationUpdateLambda(this).invoke(response)
                } else {
                    // Set before either event is sent. A missing pagination falls back to a fresh
                    // one.
                    pagination = response.pagination ?: BaseModel.Pagination()
                    // The order of the two events is fixed: category and sort options first, then
                    // products with their filters.
                    handleDelegate(ProductsLoadedEvent(ProductsCategory(category = response.category, sortOptions = response.sortOptions)))
                    // Null data becomes an empty list, so the event never carries null products.
                    handleDelegate(SearchProductsLoadedEvent(response.data ?: ArrayList(), filters))
                }
            },
            onCompletion = {
                isLoading = false
                handleDelegate(LoadingAction(false))
            },
        )
    }

    /**
     * Every request in getDataLocal uses this size, so all lists are paged 15 at a time.
     */
    companion object {
        /** Products asked for per page. */
        const val PER_PAGE = 15
    }
}
