package app.cart

class StoreSubmitLambda(
    private val requestType: Int,
    private val storeId: Long,
    private val requester: CartRepository,
    private val schemaKey: String,
    private val values: ArrayList<FilterValue>
) {
    /**
     * The cart id is read at call time, so each invocation targets whatever cart is current; the
     * last body argument is always null.
     */
    suspend fun invoke(): CartSubmitResult {
        return requester.cartService.updateCartItem(
            requester.cartIdShared.getCurrentId(),
            storeId,
            requester.buildRequestBody(requestType, schemaKey, values, null)
        )
    }
}
