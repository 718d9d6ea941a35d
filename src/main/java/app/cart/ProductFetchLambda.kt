package app.cart

/**
 * Wraps the blog request on StoreRepository as a suspend callable.
 */
class ProductFetchLambda(private val repository: StoreRepository) {

    suspend operator fun invoke(): Any? = repository.storeService.getBlog()
}
