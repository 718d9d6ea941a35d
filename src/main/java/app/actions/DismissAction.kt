package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks a sheet to close (the notify-me sheet once its request is accepted). */
@Parcelize
object DismissAction : ArticlesResult()
