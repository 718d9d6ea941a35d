package comments

import app.base.state.ArticlesResult

/** The results of the comments screens' requests (a report made, comments loaded). */
abstract class CommentsResult : ArticlesResult()
