/*
 * Wraps one suspend call returning the store service's app schema.
 */
package app.cart

class CartCountFetchLambda(private val repository: StoreRepository) {

    suspend operator fun invoke(): Any? = repository.storeService.getAppSchema()
}
