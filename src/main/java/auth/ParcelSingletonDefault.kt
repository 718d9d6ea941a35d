package auth

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The marker event app.restaurant.ParcelCreator reads for any kind it does not know. */
@Parcelize
object ParcelSingletonDefault : ArticlesResult()
