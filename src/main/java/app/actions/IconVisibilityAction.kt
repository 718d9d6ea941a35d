package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Shows or hides the store shell toolbar's back icon. */
@Parcelize
data class IconVisibilityAction(val isVisible: Boolean) : ArticlesResult()
