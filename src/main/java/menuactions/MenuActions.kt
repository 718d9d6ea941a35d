package menuactions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The menu's cart bar asks the host to bring the cart's lines up to date (send the order). */
@Parcelize
object EmptyFlagItem : ArticlesResult()

/** The host opens the store's payment page [paymentUrl], and a new cart after it when [withGenerateNewCart]. */
@Parcelize
data class StringFlagItem(val paymentUrl: String?, val withGenerateNewCart: Boolean) : ArticlesResult()

/** One more of the cart line [id]. */
@Parcelize
data class TimestampItem(val id: Long) : ArticlesResult()

/** The host loads the product [productId]'s details (and opens them when [flag]). */
@Parcelize
data class TimestampFlagItem(val productId: Long, val flag: Boolean = true) : ArticlesResult()

/** The order is placed: the host starts over on the menu. */
@Parcelize
object EmptyTimestampItem : ArticlesResult() {
    /** The action under the name DispatchLambda kind 10 gives it. */
    val EMPTY get() = this
}
