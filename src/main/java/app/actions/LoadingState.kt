package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to show the stored cart item count on the cart tab's badge. */
@Parcelize
object LoadingState : ArticlesResult()
