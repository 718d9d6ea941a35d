/*
 * Suspending call that returns the store service's advertisements result as it is.
 */
package app.cart

class ServiceCallLambda(
    private val storeRepository: StoreRepository
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return storeRepository.storeService.getAdvertisements()
    }
}
