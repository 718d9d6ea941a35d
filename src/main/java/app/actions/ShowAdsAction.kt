package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.AdModel
import kotlinx.parcelize.Parcelize

/** Asks the host to show an ad banner on the current page. */
@Parcelize
data class ShowAdsAction(val ads: AdModel) : ArticlesResult()
