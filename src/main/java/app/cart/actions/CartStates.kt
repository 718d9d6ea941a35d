package app.cart.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The checkout request failed: the cart screen stops showing its loading. */
@Parcelize
object EmptyCheckoutState : ArticlesResult()

/** A new cart replaced the cart (after a price quote): the cart and its offers load again. */
@Parcelize
object EmptyOffer : ArticlesResult()

/** An image was uploaded to the cart: the upload sheet closes. */
@Parcelize
object EmptyCartState : ArticlesResult()
