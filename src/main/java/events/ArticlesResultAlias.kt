/*
 * These are type aliases only: each name is the very type on its right, so values pass freely
 * between both names.
 */
package events

/** The actions' base under the name the blog's effects import. */
typealias ArticlesResult = app.base.state.ArticlesResult

/** The screens' results, the error and the loading events under the names the order's invoice screen imports. */
typealias BaseAction = app.base.state.ArticlesResult
typealias ErrorEvent = app.errors.ErrorEvent
typealias LoadingEvent = app.actions.LoadingAction
