package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the host to add one of the product to the cart from a card (quick buy when [isQuickBuy]). */
@Parcelize
data class PostQuickAddToCartAction(val productId: Long, val isQuickBuy: Boolean) : ArticlesResult()
