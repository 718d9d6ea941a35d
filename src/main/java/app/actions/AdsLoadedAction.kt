package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.AdModel
import kotlinx.parcelize.Parcelize

/** The store's ads came (advertisements): the store shell keeps them and shows its page's. */
@Parcelize
data class AdsLoadedAction(val ads: ArrayList<AdModel>) : ArticlesResult()
