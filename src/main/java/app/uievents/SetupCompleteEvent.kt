package app.uievents

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Told to the activity by a store shell once it is set up; the activity then has the cart fetched. */
@Parcelize
object SetupCompleteEvent : ArticlesResult()
