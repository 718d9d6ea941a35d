/*
 * Wraps one suspend call returning the address API's address list.
 */
package app.cart

class CartFetchLambda(private val owner: BranchRepository) {

    suspend operator fun invoke(): Any? = owner.addressApi.getAddresses()
}
