package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.AdModel
import kotlinx.parcelize.Parcelize

/** A page's ad was tapped: the store shell opens what it points to (app.ralbeza.openAd). */
@Parcelize
data class OpenAdAction(val ad: AdModel) : ArticlesResult()
