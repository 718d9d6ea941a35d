package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell for the customer's latest cart id, assigning that cart when [shouldAssign]. */
@Parcelize
data class GetLatestCartIdAction(val shouldAssign: Boolean) : ArticlesResult()
