package base

/** The screens' actions under the name the home page's branches sheet imports. */
typealias BaseAction = app.base.state.ArticlesResult
