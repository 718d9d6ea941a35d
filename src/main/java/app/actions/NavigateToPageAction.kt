package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to open the page screen. */
@Parcelize
object NavigateToPageAction : ArticlesResult()
