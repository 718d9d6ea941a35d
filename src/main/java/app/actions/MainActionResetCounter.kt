package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to fetch its cart again (or generate one), refreshing the cart count. */
@Parcelize
object MainActionResetCounter : ArticlesResult()
