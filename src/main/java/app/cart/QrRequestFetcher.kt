/*
 * A request lambda that sends the scanned code to the store service's app preview verification and
 * returns its JSON answer.
 */
package app.cart

import com.google.gson.JsonObject

/**
 * Checks a scanned app preview code with the server.
 */
class QrRequestFetcher(
    private val repository: StoreRepository,
    private val code: String
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject = repository.storeService.verifyMobileAppPreview(code)
}
