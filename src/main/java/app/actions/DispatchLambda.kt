/*
 * Turns a response into a cart, favorites or checkout step, choosing the branch by a kind code
 * fixed at construction. The public constructors pair each target type with its kinds, and invoke
 * casts the target and the response to what that branch needs.
 */
package app.actions

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.GenerateCart

/**
 * Shared callback: [kind] 0 stores a generated cart, 1 reports a favorites result,
 * any other value opens checkout from the product details screen.
 */
class DispatchLambda private constructor(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean
) : (Any?) -> Unit {

    constructor (viewModel: RalbeZaViewModel, flag: Boolean, kind: Int) : this(
        kind,
        viewModel,
        flag
    )

    /**
     * Fixes kind 2, so invoke always takes the else branch with this fragment.
     */
    constructor (fragment: ProductDetailsFragment, isQuickBuy: Boolean) : this(
        2,
        fragment,
        isQuickBuy
    )

    override operator fun invoke(response: Any?) {
        when (kind) {
            0 -> {
                val vm = target as RalbeZaViewModel
                // A response that is not a Number makes this cast throw.
                val id = (response as Number).toLong()

                vm.cartPreferences.saveGeneratedCart(
                    GenerateCart(
                        id,
                        isLoggedIn = vm.userSession.isLoggedIn()
                    )
                )
                vm.sendAction(CartGenerated)
                // Runs only after the cart is saved and CartGenerated is sent.
                if (flag) vm.assignCart()
            }

            1 -> {
                // Throws unless the response is a JsonObject; its content is never read.
                response as com.google.gson.JsonObject
                val vm = target as RalbeZaViewModel
                vm.sendAction(OnFavoritesSuccessAction(flag))
            }

            else -> {
                val cartId = response as String
                val fragment = target as ProductDetailsFragment
                // Without quick buy nothing happens; with it, the cart id becomes the checkout url
                // and the login state sets navigate's second argument.
                if (flag) {
                    if (fragment.isLoggedIn) {
                        fragment.navigate(
                            NavigateToCheckoutAction(url = cartId, withGenerateNewCart = true),
                            true
                        )
                    } else fragment.navigate(
                        NavigateToCheckoutAction(url = cartId, withGenerateNewCart = true),
                        false
                    )
                }
            }
        }
    }
}
