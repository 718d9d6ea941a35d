package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to open checkout at [url]; [withGenerateNewCart] when a new cart follows the order. */
@Parcelize
data class NavigateToCheckoutAction(val url: String = "", val withGenerateNewCart: Boolean = true) : ArticlesResult()
