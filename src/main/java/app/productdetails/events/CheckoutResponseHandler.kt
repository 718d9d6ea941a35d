/*
 * Turns a next-step cart response into navigation: under the menu theme it first sets
 * MenuFragment.sortOrderHelper to true, then hands the view model a NavigateToCheckoutAction built
 * from the response url.
 */
package app.productdetails.events

import app.actions.NavigateToCheckoutAction
import app.filters.isMenuTheme
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

class CheckoutResponseHandler(
    private val viewModel: ProductDetailsViewModel
) : (ResponseModel<CartStatus.NextStep>) -> Unit {
    override fun invoke(it: ResponseModel<CartStatus.NextStep>) {
        if (isMenuTheme()) MenuFragment.sortOrderHelper.value = true
        // Missing data or url becomes an empty string, so navigation is still dispatched.
        val url = it.data?.url ?: ""
        viewModel.runDelegate(
            delegate = NavigateToCheckoutAction(url, true)
        )
    }
}
