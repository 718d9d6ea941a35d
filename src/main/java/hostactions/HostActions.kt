package hostactions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/*
 * The restaurant menu store's actions from the product page; the menu store handles them.
 */

/** Books the booking product [productId]. */
@Parcelize
data class BookProductAction(val productId: Long) : ArticlesResult()

/** Adds one of the product [productId] to the cart; [isNow] goes on to checkout. */
@Parcelize
data class QuickAddToCartAction(val productId: Long, val isNow: Boolean) : ArticlesResult()
