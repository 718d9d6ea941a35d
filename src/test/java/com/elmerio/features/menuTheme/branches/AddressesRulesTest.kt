/*
 * Exercises the stub StoreServer's address, cart and branch endpoints over plain HTTP, with no app
 * involved. Each test starts its own server and stops it afterwards. call sends one request, with
 * an optional JSON body and bearer token, and returns the status with the parsed JSON. signIn runs
 * the e-mail verification flow, registering when the server reports a new user, to obtain a token.
 * The tests then compare status codes, messages and what the server stores.
 */
package com.elmerio.features.menuTheme.branches

import com.elmerio.stubserver.StoreServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The store's rules that addresses and branches rest on: an address belongs to a signed-in
 * customer, needs a name and both coordinates (to add and to edit), and no other customer may
 * edit or remove it; a cart is tied to one customer and is active until its lines are ordered;
 * the menu store sells from its branches (scopes), with a product's availability in each.
 */
class AddressesRulesTest {

    /**
     * One server per test instance, so addresses and carts from one test never appear in another.
     */
    private val server = StoreServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Always sends Accept-Language en, so the messages compared below are the English ones.
     * Redirects are not followed, so a 302 comes back with an empty JsonObject. Other responses
     * must have a JSON object body, read from errorStream for statuses of 400 and above.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject> {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Accept-Language", "en")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        connection.instanceFollowRedirects = false
        if (connection.responseCode == 302) return 302 to JsonObject()
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /**
     * The code is taken from the server. For a new user, verify gives no usable token and register
     * issues one; an existing customer gets the token from verify.
     */
    private fun signIn(email: String): String {
        call("POST", "auth/email/send_verification", """{"email": "$email"}""")
        val verified = call("POST", "auth/email/verify", """{"email": "$email", "code": "${server.verificationCode(email)}"}""").second
        if (verified.getAsJsonObject("data").get("isNewUser").asBoolean) {
            return call("POST", "auth/register", """{"first_name": "Omar", "last_name": "Saleh", "email": "$email"}""")
                .second.getAsJsonObject("data").get("accessToken").asString
        }
        return verified.getAsJsonObject("data").get("accessToken").asString
    }

    @Test
    fun anAddressNeedsItsCustomerANameAndAPlace() {
        // Without a token, both listing and adding are refused with 401.
        assertEquals(401, call("GET", "address").first)
        assertEquals(401, call("POST", "address/location", """{"name": "Home", "lat": 1, "lng": 2}""").first)

        val sara = signIn("sara@example.com")
        // A name made only of spaces counts as no name.
        val noName = call("POST", "address/location", """{"name": " ", "lat": 24.7, "lng": 46.6}""", sara)
        assertEquals(422, noName.first)
        assertEquals("The address needs a name", noName.second.get("message").asString)
        // lng is missing, so the address is refused.
        assertEquals(422, call("POST", "address/location", """{"name": "Home", "lat": 24.7}""", sara).first)
        val added = call("POST", "address/location", """{"name": "Home", "lat": 24.7, "lng": 46.6}""", sara).second.getAsJsonObject("data")
        val id = added.get("id").asLong

        // An edit is checked as an addition is, and leaves the address as it was when refused.
        assertEquals(422, call("PUT", "address/location/$id?soft=0", """{"name": "", "lat": 24.8, "lng": 46.7}""", sara).first)
        // The stored address still has its first name after the refused edit.
        assertEquals("Home", server.addresses("sara@example.com")[0].asJsonObject.get("name").asString)

        // Another customer neither sees, edits nor removes it.
        val omar = signIn("omar@example.com")
        // The other customer's list is empty even though one address exists.
        assertEquals(0, call("GET", "address", token = omar).second.getAsJsonArray("data").size())
        // Another customer's address answers 404, not 403, as if it did not exist.
        assertEquals(404, call("PUT", "address/location/$id?soft=0", """{"name": "Mine", "lat": 1, "lng": 2}""", omar).first)
        assertEquals(404, call("DELETE", "address/$id", token = omar).first)
        assertEquals(1, server.addresses("sara@example.com").size())

        // A removal answers with the remaining list, which is empty here; removing the same id
        // again gives 404.
        val removed = call("DELETE", "address/$id", token = sara)
        assertEquals(200, removed.first)
        assertEquals(0, removed.second.getAsJsonArray("data").size())
        assertEquals(404, call("DELETE", "address/$id", token = sara).first)
    }

    @Test
    fun aCartIsItsCustomersAndActiveUntilOrdered() {
        val sara = signIn("sara@example.com")
        // A cart is generated without a token and then tied to a customer with the token.
        val cart = call("GET", "cart/generate").second.getAsJsonObject("data").get("id").asLong
        assertEquals(200, call("GET", "cart/$cart/assign", token = sara).first)
        // The same cart with another customer's token is refused with 403 and a message.
        val refused = call("GET", "cart/$cart/assign", token = signIn("omar@example.com"))
        assertEquals(403, refused.first)
        assertEquals("The cart belongs to another customer", refused.second.get("message").asString)
        assertEquals(404, call("GET", "cart/999/status?validate_cart=true").first)

        fun active() = call("GET", "cart/$cart/status?validate_cart=true").second.getAsJsonObject("data").get("active").asBoolean
        assertEquals(true, active())
        call("POST", "cart/$cart/item/102/add", """{"quantity": 1}""", sara)
        // checkout/mini returns a full URL, so the base is removed before call adds it back.
        // Posting to its "/pay" answers 302, after which the cart is no longer active.
        val page = call("POST", "checkout/mini", """{"cart_id": $cart}""", sara).second.getAsJsonObject("data").get("url").asString
        assertEquals(302, call("POST", page.removePrefix(server.baseUrl()) + "/pay", token = sara).first)
        assertEquals(false, active())
    }

    @Test
    fun theMenuStoreSellsFromItsBranches() {
        // The default theme has no scopes; setting the menu theme brings two, in this order.
        assertEquals(0, call("GET", "scopes").second.getAsJsonObject("data").getAsJsonArray("scopes").size())
        server.setTheme("menu")
        val scopes = call("GET", "scopes").second.getAsJsonObject("data").getAsJsonArray("scopes")
        assertEquals(listOf("Olaya branch", "Malqa branch"), scopes.map { it.asJsonObject.get("name").asString })

        // Product 102 is not sold at the Olaya branch.
        val availability = call("GET", "scopes/availability?product_id=102").second.getAsJsonObject("data").getAsJsonArray("scopes")
        // Labels follow the order of the scopes list, so the first one is the Olaya branch's.
        assertEquals(listOf("Not available", "Available"),
            availability.map { it.asJsonObject.getAsJsonObject("availability").get("label").asString })
        assertEquals(404, call("GET", "scopes/availability?product_id=999").first)

        // The branch a customer shops from is theirs alone, and marked selected; an unknown one is refused.
        assertEquals(404, call("POST", "scopes", """{"scope_id": 9}""").first)
        // This token was not issued by signIn, yet the server still keeps the selection under it.
        call("POST", "scopes", """{"scope_id": 2}""", token = "a-customer")
        fun selected(token: String?) = call("GET", "scopes", token = token).second.getAsJsonObject("data").getAsJsonArray("scopes")
            .filter { it.asJsonObject["selected"].asBoolean }.map { it.asJsonObject["name"].asString }
        // Compared as a pair: with the token one branch is selected, without a token none is.
        assertEquals(listOf("Malqa branch") to listOf<String>(), selected("a-customer") to selected(null))
    }
}
