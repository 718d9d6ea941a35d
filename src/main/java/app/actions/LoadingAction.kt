package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Shows or hides the screen's loading indicator. */
@Parcelize
data class LoadingAction(val isLoading: Boolean) : ArticlesResult()
