/*
 * Calls the cart service's loyalty-points update with the shared cart id and a JSON body holding
 * the prize id.
 */
package app.cart

import com.google.gson.JsonObject

final class LoyaltyPrizeRequestLambda(
    private val owner: CartRepository,
    private val prizeId: Long
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {

        return owner.cartService.updateLoyaltyPoints(owner.cartIdShared.getCartId(), JsonObject().apply {
            addProperty("loyalty_prize_id", prizeId)
        })

    }
}
