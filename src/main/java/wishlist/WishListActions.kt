/*
 * Connects wishlist cards and the empty state to the fragment. Each handler holds its fragment
 * and, when called, either asks the fragment's view model to remove a product or sends an action
 * upward to the parent or the activity.
 */
package wishlist

import app.actions.NavigateToHomePageAction
import app.actions.PostQuickAddToCartAction
import app.actions.ResetSignIn
import app.base.parcel.BaseEvent
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Product
import com.elmerio.models.WishList
import kotlinx.parcelize.Parcelize

/** The wishlist the server keeps, as it now stands. */
@Parcelize
data class WishListItemsUpdated(val items: ArrayList<WishList.Product>) : BaseEvent()

/** A wishlist card's heart: the product comes off the wishlist. */
class WishListAdapterHandler(private val fragment: WishListFragment) : (Product) -> Unit {
    override fun invoke(product: Product) = fragment.viewModel.removeFromWishList(product)
}

/**
 * A wishlist card's buttons, through the store shell: [kind] 0 (the add-to-cart button) adds one
 * to the cart, any other a quick buy.
 */
class WishListClickListener(private val fragment: WishListFragment, private val kind: Int) : (Product) -> Unit {
    /**
     * The second action argument is true for every kind but 0, which turns the add into a quick
     * buy.
     */
    override fun invoke(product: Product) =
        fragment.sendActionToParent(PostQuickAddToCartAction(product.id, kind != 0), false)
}

/** The empty wishlist's button: [kind] 0 asks a guest to sign in, any other goes back to shopping (the home tab). */
class WishListEmptyButtonAction(private val fragment: WishListFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 goes to the activity; any other kind goes to the parent, without the second flag
        // set.
        if (kind == 0) fragment.sendActionToActivity(ResetSignIn)
        else fragment.sendActionToParent(NavigateToHomePageAction(false), false)
    }
}
