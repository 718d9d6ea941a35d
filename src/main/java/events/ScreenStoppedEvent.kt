package events

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Told to the parent when a screen stops. */
@Parcelize
object ScreenStoppedEvent : ArticlesResult()
