package app.productdetails.events

import app.base.state.ArticlesResult
import com.elmerio.models.AdModel
import kotlinx.parcelize.Parcelize

/** An ad matched for the page a fragment shows, handed to the fragment itself. */
@Parcelize
data class AdItem(val ads: AdModel) : ArticlesResult()
