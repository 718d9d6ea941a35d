package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the host to add the product to the wishlist, or to take it out of it. */
@Parcelize
data class OnAddOrDeleteFavoritesAction(val productId: Long, val isAddToFavorites: Boolean) : ArticlesResult()
