package app.preview

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The previewed store's schema and words are in: the app preview screen goes on to the store. */
@Parcelize
object PreviewSingleton : ArticlesResult()
