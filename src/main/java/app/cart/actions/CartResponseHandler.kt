/*
 * Sends each cart request's answer to the cart view model. The code fixed at construction decides
 * how the answer is cast and which action handleDelegate receives. Codes without their own branch
 * are treated as carts, read from either a ResponseModel or raw JSON.
 */
package app.cart.actions

import app.actions.NavigateToCheckoutAction
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.CartStatus
import com.elmerio.models.GenerateCart
import com.elmerio.models.OfferModel
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The answers of the cart's requests, told apart by [code]: a cart (0, 1 fetched, 6 a coupon
 * applied, 9 a loyalty prize, 11 a note), the offers for the sheet (3) or for the cart (4), a
 * price quote (5), a generated cart (7), an uploaded image (8) and the checkout step (10). Each
 * reaches the screen as an action.
 */
class CartResponseHandler(private val viewModel: CartViewModel, private val code: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(response: Any?) {
        when (code) {
            // Null data becomes an empty list, and entries that are not OfferModel are dropped, so
            // the sheet always gets a list. Any answer other than a ResponseListModel makes the
            // cast throw.
            3 -> viewModel.handleDelegate(GetProductOffers((response as ResponseListModel<*>).data.orEmpty().filterIsInstance<OfferModel>().let { ArrayList(it) }))
            // Unlike code 3, null data is passed on as null offers, not as an empty list.
            4 -> viewModel.handleDelegate(OnOffersSuccess((response as ResponseListModel<*>).data?.filterIsInstance<OfferModel>()?.let { ArrayList(it) }))
            // Data of any other type sends no action at all.
            5 -> ((response as ResponseModel<*>).data as? RequestPriceQuote)?.let { viewModel.handleDelegate(RequestSpecialPriceSuccess(it)) }
            7 -> {
                // The generated cart becomes the device's cart, with no items.
                ((response as ResponseModel<*>).data as? GenerateCart)?.let { viewModel.cartCounter.saveGeneratedCart(it) }
                viewModel.handleDelegate(EmptyOffer)
            }
            8 -> viewModel.handleDelegate(EmptyCartState)
            // A missing step or url navigates with an empty string.
            10 -> viewModel.handleDelegate(NavigateToCheckoutAction(((response as ResponseModel<*>).data as? CartStatus.NextStep)?.url ?: ""))
            else -> {
                // An answer that is neither a ResponseModel nor a JsonObject, or that carries no
                // CartModel, ends the call with no action and leaves the stored cart unchanged.
                val cart = cartOf(response) ?: return
                // The cart is stored before the action is sent, so the action's handling already
                // finds the new cart on the view model.
                viewModel.cart = cart
                viewModel.handleDelegate(if (code == 6) PostAddCouponSuccess(cart) else GetCartItemsSuccess(cart))
            }
        }
    }

    /** The cart of an answer, parsed or raw. */
    private fun cartOf(response: Any?): CartModel? = when (response) {
        is ResponseModel<*> -> response.data as? CartModel
        is JsonObject -> Gson().fromJson<ResponseModel<CartModel>>(response, object : TypeToken<ResponseModel<CartModel>>() {}.type).data
        else -> null
    }
}
