package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The store shell has a newly generated cart (DispatchLambda kind 0): its badge follows. */
@Parcelize
object CartGenerated : ArticlesResult()
