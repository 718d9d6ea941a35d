/*
 * Does the same navigation as OrderDetailsNavigation, but it is started from the special-price
 * success sheet and takes its order id from the stored quote. The destination is wishListFragment
 * with the orders "details" title. The host id depends on isMenuTheme.
 */
package app.cart.actions

import androidx.core.os.bundleOf
import app.filters.isMenuTheme
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.models.RequestPriceQuote
import com.elmerio.R

class SpecialPriceSuccessNavigation(private val fragment: SpecialPriceSuccessSheetFragment, private val quote: RequestPriceQuote): () -> Unit {
    override fun invoke() {

        // The cast throws if the "details" word is missing or isn't a string.
        val title = fragment.languageWords.pages.orders["details"] as String
        val args = arrayOf("arg_title" to title, "order_id" to quote.orderId)
        fragment.launchWithArgs(
            fragment = R.id.wishListFragment,
            bundle = bundleOf(*args),
            id = if (isMenuTheme()) 2131362629 else R.id.nav_host_container
        )
    }
}
