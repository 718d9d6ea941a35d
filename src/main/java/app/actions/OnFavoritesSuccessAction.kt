package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** A product was added to the wishlist (or removed from it). */
@Parcelize
data class OnFavoritesSuccessAction(val isAddToFavorites: Boolean) : ArticlesResult()
