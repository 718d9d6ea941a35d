package events

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The actions a screen takes, as the branches screen names them. */
typealias ViewAction = ArticlesResult

/** The screens told to the analytics. */
enum class ScreenName { BRANCHES }

/** A screen started. */
@Parcelize
object ScreenStarted : ArticlesResult()

/** A screen to count in the analytics. */
@Parcelize
data class TrackScreen(val screen: ScreenName) : ArticlesResult()

/** The branches screen's checkout button's title changes (with whether a branch is chosen). */
@Parcelize
data class UpdateButtonTitle(val title: String) : ArticlesResult()
