package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to select its home tab, resetting the home tab's stack when [resetGraph]. */
@Parcelize
data class NavigateToHomePageAction(val resetGraph: Boolean) : ArticlesResult()
