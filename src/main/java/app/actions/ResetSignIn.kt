package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the activity to send the user to sign in. */
@Parcelize
object ResetSignIn : ArticlesResult()
