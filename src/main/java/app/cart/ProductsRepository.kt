package app.cart

import app.api.ProductsApi
import app.cache.CacheStore
import app.data.BaseRepository

/**
 * Products, offers, brands, favourites and gifts; the request lambdas call [productsApi] through
 * it, and the product details requests keep their answers in [cacheStore].
 */
class ProductsRepository(
    val productsApi: ProductsApi,
    val cacheStore: CacheStore?
) : BaseRepository()
