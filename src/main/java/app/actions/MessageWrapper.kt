package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** A message for the activity to show to the user. */
@Parcelize
data class MessageWrapper(val message: String?) : ArticlesResult()
