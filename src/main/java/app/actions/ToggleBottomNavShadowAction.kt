package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to change its bottom tabs' elevation. */
@Parcelize
data class ToggleBottomNavShadowAction(val removeShadow: Boolean) : ArticlesResult()
