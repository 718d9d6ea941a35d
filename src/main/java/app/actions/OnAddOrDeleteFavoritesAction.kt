package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** Asks the store shell to add a product to the wishlist or remove it. */
@Parcelize
data class OnAddOrDeleteFavoritesAction(val productId: Long, val isAddToFavorites: Boolean) : ArticlesResult()
