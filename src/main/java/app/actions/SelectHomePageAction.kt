package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to select its home tab. */
@Parcelize
object SelectHomePageAction : ArticlesResult()
