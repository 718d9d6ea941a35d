package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Shows or hides the store shell toolbar's secondary (rating) icon. */
@Parcelize
data class SecondaryIconVisibilityAction(val isVisible: Boolean) : ArticlesResult()
