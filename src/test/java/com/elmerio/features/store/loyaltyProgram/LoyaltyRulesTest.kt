/*
 * Exercises the store server's loyalty, wallet, notification and push-registration endpoints over
 * HTTP alone, with no screen involved. Every request goes through call, which pairs the status
 * with the parsed JSON body so a test can assert on either. A fresh AppRun serves each test and is
 * stopped after it. The first test reads the balance from the profile endpoint after each
 * exchange, so its steps must stay in order: each expected balance assumes the one left by the
 * call before.
 */
package com.elmerio.features.store.loyaltyProgram

import com.elmerio.AppRun
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loyalty, wallet and notification rules, on the store server: a customer's points, ways to earn and
 * prizes; an exchange lowers the points and giving the prize back returns them; too few points is
 * refused with the store's message. The notifications and the wallet are the signed-in customer's
 * own; an unknown notification and a push registration without a device id are refused.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRulesTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Returns the status paired with the body as a JSON object. The Authorization header is set
     * only when user is given, so leaving it out makes an anonymous call. Any status of 400 or
     * more is read from errorStream, so refusals such as 401, 404 or 422 still yield their JSON
     * message instead of failing the read.
     */
    private fun call(method: String, path: String, body: String? = null, user: String? = null): Pair<Int, JsonObject> {
        val connection = URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        user?.let { connection.setRequestProperty("Authorization", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    @Test
    fun pointsArePerCustomerAndAnExchangeSpendsThem() {
        val sara = "Bearer sara"
        val program = call("GET", "loyalty", user = sara).second["data"].asJsonObject
        // The seeded customer starts with 150 points. The prize costs, 100 and 500, are read from
        // each prize's first item, and the later exchanges are measured against them.
        assertEquals(150, program["customer"].asJsonObject["loyaltyProgramPoints"].asInt)
        assertEquals(2, program["points"].asJsonArray.size())
        assertEquals(listOf(100, 500), program["prizes"].asJsonArray.map { it.asJsonObject["items"].asJsonArray[0].asJsonObject["costPoints"].asInt })
        // Without a token the same endpoint still answers, but its customer field is JSON null
        // rather than absent.
        assertEquals(true, call("GET", "loyalty").second["data"].asJsonObject["customer"].isJsonNull)

        // The cart is generated and filled anonymously. Only the exchange calls carry the token,
        // so the points are charged to that token's customer.
        val cart = call("GET", "cart/generate").second["data"].asJsonObject["id"].asLong
        call("POST", "cart/$cart/item/104/quick-add", """{"quantity": 1}""")
        // Prize 2 costs 500 against a balance of 150, so it is refused with 422. Prize 1 then
        // costs 100 and leaves 150 - 100 = 50.
        val refused = call("POST", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 2}""", sara)
        assertEquals(422, refused.first)
        assertEquals("نقاطك لا تكفي", refused.second["message"].asString)
        call("POST", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 1}""", sara)
        assertEquals(50, call("GET", "profile/loyalty/points", user = sara).second["data"].asJsonObject["points"].asInt)
        // Another token still sees 150, so the spend touched only the one customer's balance.
        assertEquals(150, call("GET", "profile/loyalty/points", user = "Bearer other").second["data"].asJsonObject["points"].asInt)
        // The same prize again on this cart replaces it (its points come back first); giving it back returns them.
        assertEquals(200, call("POST", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 1}""", sara).first)
        assertEquals(50, call("GET", "profile/loyalty/points", user = sara).second["data"].asJsonObject["points"].asInt)
        // PUT on the same path with the same prize id gives the prize back, so the balance returns
        // to 50 + 100 = 150.
        call("PUT", "cart/$cart/exchange_loyalty_point", """{"loyalty_prize_id": 1}""", sara)
        assertEquals(150, call("GET", "profile/loyalty/points", user = sara).second["data"].asJsonObject["points"].asInt)
    }

    @Test
    fun notificationsAndTheWalletAreTheCustomersOwn() {
        // Both lists need a token, so the anonymous calls are refused with 401.
        assertEquals(401, call("GET", "notifications").first)
        assertEquals(401, call("GET", "wallet").first)
        call("POST", "auth/email/send_verification", """{"email": "new@example.com"}""")
        // The verification code is read straight from the test server. It must be verified before
        // register will answer with an access token.
        val code = run.server.verificationCode("new@example.com")
        call("POST", "auth/email/verify", """{"email": "new@example.com", "code": "$code"}""")
        val token = call("POST", "auth/register", """{"email": "new@example.com", "first_name": "Nora", "last_name": "Ali"}""").second["data"].asJsonObject["accessToken"].asString
        val nora = "Bearer $token"
        // A newly registered customer has nothing on the first page.
        assertEquals(0, call("GET", "notifications?page=1&per_page=20", user = nora).second["data"].asJsonArray.size())
        // Sara's notification 1 is not Nora's to read.
        assertEquals(404, call("POST", "notifications?id=1", "{}", nora).first)
        // A registration without player_id is refused. With player_id the device is stored, and
        // since the call carried no token its customerId stays null.
        assertEquals(422, call("POST", "onesignal", """{"device_type": "android"}""").first)
        assertEquals(200, call("POST", "onesignal", """{"player_id": "p1"}""").first)
        assertEquals(true, run.server.pushDevice("p1")!!["customerId"] == null)
    }
}
