package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to add a booking product to the cart (signed-in users only). */
@Parcelize
data class AddBookingProductToCartAction(val productId: Long) : ArticlesResult()
