/*
 * Fetches the store service's blog; usable wherever a suspend () -> JsonObject is expected.
 */
package app.cart

import com.google.gson.JsonObject

class ProductFetchLambda(private val repository: StoreRepository) : suspend () -> JsonObject {

    override suspend operator fun invoke(): JsonObject = repository.storeService.getBlog()
}
