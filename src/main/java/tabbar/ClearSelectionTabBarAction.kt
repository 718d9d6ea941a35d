package tabbar

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Leaving a screen that a tab opened clears the tab bar's selection. */
@Parcelize
object ClearSelectionTabBarAction : ArticlesResult()
