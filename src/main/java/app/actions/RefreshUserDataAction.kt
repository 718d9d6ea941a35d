package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to refresh the signed-in user's data. */
@Parcelize
object RefreshUserDataAction : ArticlesResult()
