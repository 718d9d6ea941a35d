/*
 * Wraps the branch list request so it can be run later through invoke.
 */
package app.cart

class StoreLoadLambda(
    private val repository: BranchRepository
) {
    suspend fun invoke() = repository.addressApi.getBranches()
}
