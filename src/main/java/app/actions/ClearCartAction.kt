package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to forget the stored cart and fetch (or generate) a new one. */
@Parcelize
object ClearCartAction : ArticlesResult()
