/*
 * Checks the store server's order rules over HTTP: who may see an order, when it can be cancelled,
 * and how ratings are taken. signIn turns any email into a token, logging in if the account exists
 * and registering it otherwise. order turns that token into a paid order through the cart,
 * checkout and the payment page. The test then moves the order's status directly with
 * setOrderStatus and checks each rating endpoint in sequence, since each later answer depends on
 * what was kept before.
 */
package com.elmerio.features.store.orders

import com.elmerio.AppRun
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The store's order rules: an order is its customer's alone; one that is delivered cannot be
 * cancelled (the store's message); a rating waits for delivery, then keeps the store's, the
 * shipping's and the products' ratings once each, and the ratings list says it is done.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersRulesTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The status and answer of [method] [path] with [token]. */
    private fun call(method: String, path: String, token: String, body: String? = null): Pair<Int, JsonObject> {
        // Absolute URLs, such as the payment page checkout returns, are used as given; relative
        // paths are joined to the server's base URL. Redirects are not followed, so a 302 comes
        // back as a JSON object holding only its Location, which is how order reads the new id.
        val connection = URL(if (path.startsWith("http")) path else run.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = connection.responseCode
        if (code == 302) return code to JsonObject().apply { addProperty("location", connection.getHeaderField("Location")) }
        // Error statuses are read from errorStream so their JSON still parses.
        val stream = if (code < 400) connection.inputStream else connection.errorStream
        return code to JsonParser.parseString(stream.reader().readText()).asJsonObject
    }

    /**
     * Sends a code, verifies it, and returns the token if verify already supplies one; otherwise
     * it registers with the same code. These calls pass an empty token, so the header sent is the
     * Bearer prefix alone.
     */
    private fun signIn(email: String): String {
        call("POST", "auth/email/send_verification", "", """{"email":"$email"}""")
        val verified = call("POST", "auth/email/verify", "", """{"email":"$email","code":"${run.server.verificationCode(email)}"}""").second.getAsJsonObject("data")
        // Verify answers with accessToken only for a known email, so its absence is the cue to
        // register.
        if (verified.has("accessToken")) return verified.get("accessToken").asString
        return call("POST", "auth/register", "", """{"email":"$email","code":"${run.server.verificationCode(email)}","first_name":"Omar","last_name":"Ali"}""")
            .second.getAsJsonObject("data").get("accessToken").asString
    }

    private fun order(token: String): Long {
        // The generated cart is assigned to the token's customer before product 102 is added, so
        // the order belongs to that customer.
        val cart = call("GET", "cart/generate", token).second.getAsJsonObject("data").get("id").asLong
        call("GET", "cart/$cart/assign", token)
        call("POST", "cart/$cart/item/102/add", token, """{"quantity":1}""")
        val page = call("POST", "checkout/mini", token, """{"cart_id":$cart}""").second.getAsJsonObject("data").get("url").asString
        // Paying redirects to a location ending in order_id=<id>, and the text after that marker
        // is the id. For example, a location ending in order_id=7 gives 7.
        return call("POST", "$page/pay", token).second.get("location").asString.substringAfter("order_id=").toLong()
    }

    @Test
    fun ordersAreTheirCustomersAndADeliveredOrderIsRatedOnceButNotCancelled() {
        val sara = signIn("sara@example.com")
        val id = order(sara)
        // Another customer asking for the order gets 404.
        assertEquals(404, call("GET", "orders/$id", signIn("omar@example.com")).first)

        // Before delivery no rating is taken; once delivered, no cancel.
        val rate = """{"order_id":$id,"rating":4,"comment":"Very good"}"""
        // Before delivery the rating is refused, even though its body is valid.
        assertEquals(422, call("POST", "rating/store", sara, rate).first)
        run.server.setOrderStatus(id, "delivered")
        // Cancelling a delivered order is refused, and the server's status stays delivered.
        val refused = call("POST", "orders/cancel/$id", sara)
        assertEquals(422, refused.first)
        assertEquals("delivered", run.server.orderStatus(id))

        // A short comment is refused; each part is kept once; the list says done when all are.
        assertEquals(422, call("POST", "rating/shipping", sara, """{"order_id":$id,"rating":4,"comment":"ok"}""").first)
        assertEquals(200, call("POST", "rating/store", sara, rate).first)
        // The shipping rating with comment "ok" was refused as too short and is still open for
        // later. A second store rating for the same order is refused.
        assertEquals(422, call("POST", "rating/store", sara, rate).first)
        // With only the store part rated, the list still reports waiting.
        assertEquals("waiting", call("GET", "rating", sara).second.getAsJsonArray("data")[0].asJsonObject.get("feedbackStatus").asString)
        assertEquals(200, call("POST", "rating/shipping", sara, rate).first)
        assertEquals(200, call("POST", "rating/products", sara, """{"order_id":$id,"products":[{"product_id":102,"rating":5,"comment":"Lovely scent"}]}""").first)
        val list = call("GET", "rating", sara).second.getAsJsonArray("data")[0].asJsonObject
        assertEquals("done", list.get("feedbackStatus").asString)
        // 4.0 matches the rating of 4 that rate sent for both store and shipping.
        assertEquals(4.0, list.get("rating").asDouble, 0.0)
        assertTrue(run.server.orderRatings(id).getAsJsonObject("products").has("102"))
    }
}
