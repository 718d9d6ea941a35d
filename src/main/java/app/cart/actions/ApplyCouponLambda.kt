package app.cart.actions

import app.cart.CacheFirstFetch
import app.cart.ApplyCouponRequest
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.flow.flow

class ApplyCouponLambda(private val viewModel: CartViewModel, private val coupon: String) {
    suspend operator fun invoke() {
        // The coupon string is passed through as given; no blank check is done here.
        val flow = ApplyCouponRequest(viewModel.cartRepository, coupon)
            .let { request -> CacheFirstFetch(null, null, null, 0L, request) }
            .let { flow(it) }
        // Handler code 6 routes the coupon response. A failure falls to requestCart's default (the
        // screen shows the server's message), since no onError is supplied.
        viewModel.requestCart(
            flow = flow,
            onSuccess = CartResponseHandler(viewModel, 6)
        )
    }
}
