/*
 * Aliases give the menu screen its own names for shared types; ScreenNavGraph is a single object,
 * so all its uses share one instance.
 */
package events

/** The menu's actions under the names the menu screen imports. */
typealias ActionEvent = app.base.state.ArticlesResult
typealias ScreenChangedAction = actions.ScreenChangedAction
typealias ScreenType = actions.ScreenType

/** The menu's host shows its logo rather than a title ([ScreenNavGraph]: a screen of its graph showed). */
sealed class ScreenVisibilityAction : app.base.state.ArticlesResult() {
    @kotlinx.parcelize.Parcelize
    object ScreenNavGraph : ScreenVisibilityAction()
}
