package notifications

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/**
 * Posted by the splash with the notification sound names from the schema's app data.
 */
@Parcelize
data class NotificationSounds(val sounds: ArrayList<String>) : ArticlesResult()
