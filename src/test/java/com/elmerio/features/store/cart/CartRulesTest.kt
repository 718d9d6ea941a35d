/*
 * Checks the cart's rules in two ways. The first test starts its own StoreServer and calls it over
 * plain HttpURLConnection, with no app, so the prices and refusals come only from the server's
 * data. The second launches the app through AppRun and works the payment sheet's web view client
 * directly. The server field is set by both tests, but app only by the second, and the teardown
 * stops whichever of them the test started.
 */
package com.elmerio.features.store.cart

import android.webkit.WebView
import app.actions.NavigateToCheckoutAction
import app.filters.AppComponentHolder
import com.elmerio.AppRun
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.stubserver.StoreServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the cart rests on: the store server's totals and refusals computed from its data, and
 * the payment sheet's end on the checkout's failure page.
 */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {

    private lateinit var server: StoreServer
    private var app: AppRun? = null

    /**
     * When the test ran the app, its AppRun is stopped; otherwise the server that the test started
     * itself is stopped.
     */
    @After
    fun stopServer() = app?.stop() ?: server.stop()

    /** The status and JSON answer of [method] [path] with [body], as [user] when given. */
    private fun call(method: String, path: String, body: String? = null, user: String? = null): Pair<Int, JsonObject> {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Without a user the call goes out with no Authorization header, so the server treats it
        // as a guest's.
        user?.let { connection.setRequestProperty("Authorization", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // doOutput must be set before the stream is opened for the body to be sent; use closes
            // the stream once the body is written.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws when the input stream of a 4xx or 5xx answer is read, so error
        // bodies come from the error stream; the refusal messages below depend on this.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Every rule check starts from a new cart that the server generates.
     */
    private fun newCart() = call("GET", "cart/generate").second["data"].asJsonObject["id"].asLong

    @Test
    fun theServerPricesTheCartFromItsDataAndRefusesWhatItsRulesRefuse() {
        server = StoreServer.start()
        val cart = newCart()
        // An empty cart can be neither checked out nor quoted.
        assertEquals(422, call("POST", "checkout/mini", """{"cart_id": $cart}""").first)
        assertEquals(422, call("POST", "cart/$cart/price-quote").first)

        // One scarf (45) is under the free-shipping minimum (300): shipping 25, and the price holds
        // the tax at 15%.
        var data = call("POST", "cart/$cart/item/104/quick-add", """{"quantity": 1}""").second["data"].asJsonObject
        assertEquals(45.0, data["cartTotal"].asJsonObject["amount"].asDouble, 0.001)
        assertEquals(25.0, data["shippingCost"].asJsonObject["amount"].asDouble, 0.001)
        // The tax is included in the price: 45 × 0.15 / 1.15 ≈ 5.87.
        assertEquals(5.87, data["tax"].asJsonObject["amount"].asDouble, 0.001)
        val line = data["items"].asJsonArray[0].asJsonObject["id"].asLong
        data = call("PUT", "cart/$cart/item/$line", """{"quantity": 7}""").second["data"].asJsonObject
        // Seven scarves make 7 × 45 = 315, which reaches the 300 minimum, so shipping drops to 0.
        assertEquals(315.0, data["cartTotal"].asJsonObject["amount"].asDouble, 0.001)
        assertEquals(0.0, data["shippingCost"].asJsonObject["amount"].asDouble, 0.001)

        // An expired coupon is refused with its own message; a guest has no points to exchange.
        val (status, refused) = call("POST", "cart/$cart/coupon", """{"coupon": "summer20"}""")
        assertEquals(422, status)
        assertEquals("انتهت صلاحية كود الخصم", refused["message"].asString)
        // The same request without a user is refused, while the signed-in request below succeeds.
        assertEquals(422, call("POST", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 1}""").first)

        // A customer's points buy the prize (15 off) and it can be given back.
        data = call("POST", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 1}""", user = "Bearer sara").second["data"].asJsonObject
        // The prize takes 15 off the 315 total, leaving 300, and the customer's points stand at 50
        // afterwards.
        assertEquals(300.0, data["cartTotal"].asJsonObject["amount"].asDouble, 0.001)
        assertEquals(50, data["loyaltyProgram"].asJsonObject["points"].asInt)
        // Giving back prize 2, which this cart never took, is refused; giving back prize 1 brings
        // the total back to 315.
        assertEquals(422, call("PUT", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 2}""", user = "Bearer sara").first)
        data = call("PUT", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 1}""", user = "Bearer sara").second["data"].asJsonObject
        assertEquals(315.0, data["cartTotal"].asJsonObject["amount"].asDouble, 0.001)
    }

    @Test
    fun thePaymentSheetClosesOnTheCheckoutsFailurePageAndTheCartStays() {
        // Storing the run in app makes the teardown stop the whole app run.
        val run = AppRun().also { app = it }
        server = run.server
        val activity = run.launchToStore()
        val carts = AppComponentHolder.from(activity).component.cartCounter()
        // Waits until the app holds a non-zero cart id, so the id compared at the end is the one
        // from before checkout.
        run.settle { carts.getCartId() != 0 }
        val cartId = carts.getCartId()
        val shell = run.screens(activity).filterIsInstance<RalbeZaFragment>().single()
        // The action goes straight to the shell, which opens the payment sheet on the given store
        // URL without the cart's checkout button.
        shell.handleAction(NavigateToCheckoutAction(run.server.baseUrl() + "checkout/unknown"))
        var sheet: PaymentSheetFragment? = null
        run.settle { sheet = shell.childFragmentManager.fragments.filterIsInstance<PaymentSheetFragment>().firstOrNull(); sheet?.binding != null }
        val web: WebView = sheet!!.binding!!.webView
        assertEquals(run.server.baseUrl() + "checkout/unknown", shadowOf(web).lastLoadedUrl)
        // Another page of the store stays in the sheet; the failure page ends it.
        @Suppress("DEPRECATION")
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, run.server.baseUrl() + "checkout/unknown"))
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, run.server.baseUrl() + "checkout/failed"))
        // Returning true for the failure page makes the sheet remove itself; the unchanged cart id
        // shows that a failed payment keeps the cart.
        run.settle { !sheet!!.isAdded }
        assertFalse(sheet!!.isAdded)
        assertEquals(cartId, carts.getCartId())
    }
}
