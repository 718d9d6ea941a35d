package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Tells the host which kind of screen is now shown. */
@Parcelize
data class ScreenChangedAction(val screenType: ScreenType) : ArticlesResult()
