/*
 * Builds a cache-backed blog request and reports its data as a GetBlogsSuccess event.
 */
package blogs.results

import app.cart.CacheFirstListFlow
import app.cart.ProductFetchLambda
import app.cache.CacheType
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseModel
import app.flows.RequestWrapper
import com.google.gson.reflect.TypeToken

// Requests the blogs (cache first, forced refresh), then loads the articles.
fun BlogsViewModel.loadBlogsPage() {
    val repository = storeRepository
    // The anonymous TypeToken subclass keeps the generic response type at runtime so Gson can
    // parse it.
    val blogs = object : TypeToken<ResponseModel<CustomBlogsModel>>() {}.type
    // A response with null data posts no event.
    launchSafe(RequestWrapper(CacheFirstListFlow(repository.cacheManager, true, CacheType.Blogs, 0L, blogs, ProductFetchLambda(repository)), 2)) { theResponse: ResponseModel<CustomBlogsModel> ->
        theResponse.data?.let { postEvent(GetBlogsSuccess(it)) }
    }
    // Called here directly, not from the response callback.
    loadArticles()
}
