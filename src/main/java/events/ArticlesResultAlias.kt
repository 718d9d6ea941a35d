package events

/** The actions' base under the name the blog's effects import. */
typealias ArticlesResult = app.base.state.ArticlesResult
