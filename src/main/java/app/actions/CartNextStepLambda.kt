/*
 * Response callback that refreshes the menu cart when the menu theme is on, then asks the view
 * model to go to checkout with a new cart.
 */
package app.actions

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel
import app.filters.isMenuTheme

class CartNextStepLambda(
    private val viewModel: RalbeZaViewModel,
) : (ResponseModel<*>) -> Unit {
    override fun invoke(response: ResponseModel<*>) {
        if (isMenuTheme()) MenuFragment.refreshCart.setValue(true)
        // Null data gives an empty url; non-null data of another type makes this cast throw.
        val nextStep: CartStatus.NextStep? = response.data as CartStatus.NextStep?
        viewModel.sendAction(
            NavigateToCheckoutAction(
                url = nextStep?.url ?: "",
                withGenerateNewCart = true
            )
        )
    }
}
