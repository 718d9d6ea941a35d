package branches

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The branches sheet's confirm button ([value]: keep the chosen scope and close). */
@Parcelize
data class BooleanWrapper(val value: Boolean) : ArticlesResult()
