package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Tells the store shell that the cart has been emptied. */
@Parcelize
object CartEmptyEvent : ArticlesResult()
