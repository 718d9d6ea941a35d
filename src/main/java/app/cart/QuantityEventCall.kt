/*
 * Sends a quick-add call for the current cart.
 */
package app.cart

class QuantityEventCall(
    private val repository: CartRepository,
    private val timestamp: Long
) {
    /**
     * The cart id is read when invoked, and the body always carries quantity 1.
     */
    suspend operator fun invoke() = repository.cartService.quickAddCartItem(
        repository.cartIdShared.getCartId(),
        timestamp,
        HashMap<String, Any>().apply { put("quantity", 1) }
    )
}
