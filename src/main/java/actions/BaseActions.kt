package actions

/** The screens' results and the error event, under the names the order details screen imports them by. */
typealias BaseAction = app.base.state.ArticlesResult
typealias ErrorEvent = app.errors.ErrorEvent

/** The screens' dismissal, under the name the page's comment handler imports. */
typealias DismissAction = app.actions.DismissAction
