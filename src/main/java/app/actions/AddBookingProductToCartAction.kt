package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the host to add a booking product to the cart (its booking is chosen first). */
@Parcelize
data class AddBookingProductToCartAction(val productId: Long) : ArticlesResult()
