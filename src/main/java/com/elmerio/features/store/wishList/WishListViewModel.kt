/*
 * Loads the customer's server-side wishlist and removes products from it, posting LoadingAction
 * before and after each request. A fetch parses the "data" array into WishList.Product entries,
 * drops entries without a product, and posts WishListItemsUpdated. A successful removal runs a
 * fresh fetch, so the shown list is whatever the server returns after the change.
 */
package com.elmerio.features.store.wishList

import app.actions.LoadingAction
import app.cart.CartRepository
import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Product
import com.elmerio.models.WishList
import com.google.gson.Gson
import com.google.gson.JsonObject
import wishlist.WishListItemsUpdated

/**
 * The view model of WishListFragment, built by ViewModelProviderFactory (index 44) with what it
 * reads from the object graph: the wishlist the server keeps (products/favorites), which reaches
 * the fragment as WishListItemsUpdated, and taking a product off it.
 */
class WishListViewModel(
    val repository: ProductsRepository,
    val cartRepository: CartRepository,
) : BaseViewModel() {

    /** Loads the wishlist; [isRefresh] is a pull to refresh, whose spinner the fragment shows. */
    fun fetchWishList(isRefresh: Boolean) {
        // A null "data" array becomes an empty list. Example: three entries, one with a null
        // product, post a list of two.
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.productsApi.getFavorites() },
            onStart = { handleDelegate(LoadingAction(true)) },
            onSuccess = {
                val items = Gson().fromJson((it as JsonObject).get("data"), Array<WishList.Product>::class.java)
                handleDelegate(WishListItemsUpdated(ArrayList(items.orEmpty().filter { entry -> entry.product != null })))
            },
            onCompletion = { handleDelegate(LoadingAction(false)) },
        )
    }

    /** Takes [product] off the server's wishlist, then shows the wishlist as the server now has it. */
    fun removeFromWishList(product: Product) {
        // The follow-up fetch posts its own LoadingAction pair, separate from this request's pair.
        // A failed removal triggers no fetch, so the old list stays.
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.productsApi.removeFavorite(product.id) },
            onStart = { handleDelegate(LoadingAction(true)) },
            onSuccess = { fetchWishList(false) },
            onCompletion = { handleDelegate(LoadingAction(false)) },
        )
    }
}
