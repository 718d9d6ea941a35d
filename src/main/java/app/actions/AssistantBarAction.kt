package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize

/** The category tabs of the bar under the app bar (the assistant bar), home first. */
@Parcelize
data class AssistantBarAction(val categories: ArrayList<StoreCategory>?) : ArticlesResult()
