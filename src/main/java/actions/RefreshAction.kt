package actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The cart tells the screen that holds it that its contents changed (CartFragmentActions 1). */
@Parcelize
object RefreshAction : ArticlesResult()
