package events

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The product is now in the wishlist ([isFavorite]) or out of it. */
@Parcelize
data class FavoriteStatusEvent(val isFavorite: Boolean) : ArticlesResult()
