package app.cart

import app.api.ProductsApi
import app.cache.CacheStore
import app.data.BaseRepository
import com.elmerio.models.Price
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

/**
 * Products, offers, brands, favourites and gifts; the request lambdas call [productsApi] through
 * it, and the product details requests keep their answers in [cacheStore].
 */
class ProductsRepository(
    val productsApi: ProductsApi,
    val cacheStore: CacheStore?
) : BaseRepository() {

    /**
     * The product page's price calculation (ProductResponseHandler): the offers the product
     * [productId] takes part in at its [price] (offers/product/{id}), bank offers and others.
     * [price] and [isSubsequentLoad] are not sent.
     */
    fun calculatePrice(productId: Long, price: Price?, isSubsequentLoad: Boolean): Flow<JsonObject> =
        cacheFirstFetchWrapper { productsApi.getProductOffer(productId) }
}
