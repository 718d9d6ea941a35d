package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to collapse its ads. */
@Parcelize
object HideAdsAction : ArticlesResult()
