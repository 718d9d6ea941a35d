/*
 * A suspending call object: invoking it deletes the address with the location id given at
 * construction and returns the API's JSON answer.
 */
package app.cart

import com.google.gson.JsonObject

/**
 * Deletes one saved address; the answer is the user's remaining addresses.
 */
class BranchRemoveCall(
    private val repository: BranchRepository,
    private val locationId: Long
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject = repository.addressApi.deleteAddress(locationId)
}
