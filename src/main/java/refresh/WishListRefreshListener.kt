/*
 * Pull to refresh checks sign-in on every pull. A signed-in customer's pull asks the view model
 * for a forced wishlist fetch, and the listener stops the spinner itself only for a guest.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentEmptyStateLayoutBinding
import com.elmerio.features.store.wishList.WishListFragment

/** Pull to refresh of the wishlist: a signed-in customer's list loads again; a guest's spinner stops. */
class WishListRefreshListener(
    private val fragment: WishListFragment,
    private val binding: FragmentEmptyStateLayoutBinding,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (fragment.userShared.isLoggedIn()) fragment.viewModel.fetchWishList(true)
        else binding.refreshLayout.isRefreshing = false
    }
}
