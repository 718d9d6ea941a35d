package blogs.results

import app.cart.CacheFirstListFlow
import app.cart.ProductFetchLambda
import cache.CacheType
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseModel
import request.RequestWrapper

// Requests the blogs (cache first, forced refresh), then loads the articles.
fun BlogsViewModel.loadBlogsPage() {
    val repository = storeRepository
    // Only a non-null response body posts GetBlogsSuccess; a null body posts nothing.
    launchSafe(RequestWrapper(CacheFirstListFlow(repository.cacheManager, true, CacheType.Blogs, 0L, ProductFetchLambda(repository, null), null), 2)) { theResponse: ResponseModel<CustomBlogsModel> ->
        theResponse.data?.let { postEvent(GetBlogsSuccess(it)) }
    }
    // Called right after launching, so articles load without waiting for the blogs response.
    loadArticles()
}
