package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** From a product card: quick buy adds one unit to the cart, otherwise the wishlist entry changes. */
@Parcelize
data class PostQuickAddToCartAction(val productId: Long, val isQuickBuy: Boolean) : ArticlesResult()
