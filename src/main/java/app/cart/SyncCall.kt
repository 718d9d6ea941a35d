/*
 * Fetches profile loyalty points through the store service when invoked.
 */
package app.cart

class SyncCall(
    private val repository: StoreRepository
) {
    suspend operator fun invoke() = repository.storeService.getProfileLoyaltyPoints()
}
