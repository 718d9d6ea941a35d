/*
 * Builds a request body from the type, key, ids and timestamp, then submits it through
 * checkoutMini.
 */
package app.cart

class EventSubmitCall(
    private val repository: CartRepository,
    private val type: Int,
    private val key: String,
    private val ids: ArrayList<Any?>,
    private val timestamp: Long
) {
    /**
     * The cast checks only that ids is an ArrayList; its element types are not checked here.
     */
    suspend operator fun invoke() =
        repository.cartService.checkoutMini(
            @Suppress("UNCHECKED_CAST")
            repository.buildRequestBody(type, key, ids as ArrayList<AddItemRequestOption>, timestamp)
        )
}
