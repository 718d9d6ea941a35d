package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Sets the title the host shows for the current page. */
@Parcelize
data class SetTitleAction(val title: String?) : ArticlesResult()
