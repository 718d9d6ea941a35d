/*
 * Wraps one suspend call returning the cart service's loyalty points.
 */
package app.cart

class CartFetchLambda2(private val repository: CartRepository) {

    suspend operator fun invoke(): Any? = repository.cartService.getLoyaltyPoints()
}
