package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.DeepLinking
import kotlinx.parcelize.Parcelize

/** Asks the bottom-tab store to open the screen a deep link names. */
@Parcelize
data class NavigateFromDeepLinkingAction(val deepLinking: DeepLinking) : ArticlesResult()
