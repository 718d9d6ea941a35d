/*
 * When called with an order id, opens the wishListFragment destination with the orders "details"
 * word as "arg_title" and the id as "order_id". The host id depends on isMenuTheme.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartFragment
import androidx.core.os.bundleOf
import app.filters.isMenuTheme
import com.elmerio.R

class OrderDetailsNavigation(private val fragment: CartFragment): (Long) -> Unit {
    override fun invoke(id: Long) {

        // The cast throws if the "details" word is missing or isn't a string.
        val title = fragment.languageWords.pages.orders["details"] as String
        val args = arrayOf("arg_title" to title, "order_id" to id)
        fragment.launchWithArgs(
            fragment = R.id.wishListFragment,
            bundle = bundleOf(*args),
            id = if (isMenuTheme()) 2131362629 else R.id.nav_host_container
        )
    }
}
