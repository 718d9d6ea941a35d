package actions

import app.base.state.ArticlesResult

/** The screens' actions under the names the menu theme's screens give them. */
typealias Action = ArticlesResult
typealias BaseFeatureAction = ArticlesResult
typealias LoadingAction = app.actions.LoadingAction

/** The screen a host now shows (the menu theme's host shows its toolbar's buttons by it). */
@kotlinx.parcelize.Parcelize
data class ScreenChangedAction(val screenType: ScreenType) : ArticlesResult()

/** The menu theme's screens. */
enum class ScreenType { NONE, MENU, ADD_NEW_ADDRESS }

typealias ArticlesResult = app.base.state.ArticlesResult

typealias ScreenVisibilityAction = events.ScreenVisibilityAction

typealias SetTitleAction = app.actions.SetTitleAction
