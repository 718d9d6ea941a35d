package app.restaurant

import app.base.state.ArticlesResult
import app.storage.UserSession
import kotlinx.parcelize.Parcelize

/** The restaurant shell ties the device's cart to the signed-in customer. */
@Parcelize
object EmptyDefault : ArticlesResult()

/** The restaurant shell starts a new cart. */
@Parcelize
object ParcelSingletonZero : ArticlesResult()

/** The restaurant shell forgets the chosen branch and shows the branches again. */
@Parcelize
object ParcelSingletonOne : ArticlesResult()

/** The restaurant's listing stops loading (ParcelCreator kind 1; CartAssignErrorHandler sends it). */
@Parcelize
object ListingLoadingEvent : ArticlesResult()

/** A new cart is tied to the customer when one is signed in. */
fun UserSession.shouldAssignCart() = isLoggedIn()
