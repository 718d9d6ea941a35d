/*
 * Calls the stub store server over plain HTTP with no app in between. Each test signs in through
 * the verify endpoint to get a bearer token, then sends requests through call, which returns the
 * status code and the parsed JSON reply. Refusals are checked both by status and by the single
 * field named under error.fields. JUnit 4 builds a new instance for each test method, so each test
 * starts its own server and the @After method stops it.
 */
package com.elmerio.features.store.productDetails

import com.elmerio.stubserver.StoreServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The store's rules under a product's comments and gifting: who may comment and what it refuses,
 * a like counted once per customer and taken back by a second one, a report kept with its reason;
 * a gift order's fields checked one by one, a valid one kept with its own checkout page; the
 * product's loyalty prize in its details.
 */
class ProductFeedbackRulesTest {

    /**
     * Created in the field initializer, so it runs again for each test instance; nothing is shared
     * between the two tests.
     */
    private val server = StoreServer.start()

    @After
    fun stop() = server.stop()

    /**
     * A non-null body makes the request a JSON POST; a null body leaves the default GET. A null
     * token sends no Authorization header, which is how the 401 cases are produced. The reply must
     * be a JSON object, or parsing throws.
     */
    private fun call(path: String, body: String?, token: String?): Pair<Int, JsonObject> {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws from inputStream for error statuses, so replies of 400 and
        // above are read from errorStream. This lets the 401, 404 and 422 bodies be parsed like
        // successful ones.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /**
     * single() throws unless error.fields has exactly one key, so every check that uses it also
     * proves that no other field was refused.
     */
    private fun field(reply: Pair<Int, JsonObject>) = reply.second["error"].asJsonObject["fields"].asJsonObject.keySet().single()

    /**
     * Sent without a token. The reply's data.accessToken becomes the bearer token for later calls.
     */
    private fun signIn(email: String): String =
        call("auth/google/verify", """{"token": "g", "email": "$email"}""", null).second["data"].asJsonObject["accessToken"].asString

    @Test
    fun commentsAreTheCustomersOwnALikeCountsOnceAndAReportKeepsItsReason() {
        val sara = signIn("sara@example.com")
        // With no token, even a valid comment is refused with 401.
        assertEquals(401, call("products/108/comments", """{"comment": "Nice"}""", null).first)
        // A comment of only spaces counts as empty and is refused on the comment field.
        call("products/108/comments", """{"comment": "  "}""", sara).let { assertEquals(422, it.first); assertEquals("comment", field(it)) }
        // A rating of "7" is refused on the rating field. The same body with rating "4" is
        // accepted further down.
        call("products/108/comments", """{"comment": "Nice", "rating": "7"}""", sara).let { assertEquals(422, it.first); assertEquals("rating", field(it)) }
        // An unknown product gives 404 even for a signed-in customer sending a valid body.
        assertEquals(404, call("products/999/comments", """{"comment": "Nice"}""", sara).first)
        val added = call("products/108/comments", """{"comment": "Nice", "rating": "4"}""", sara).second["data"].asJsonObject
        // The commenter's name comes from the signed-in account, because the request body carries
        // no name.
        assertEquals("Sara Haddad", added["name"].asString)
        // Reading comments needs no token: a GET with a null token.
        val list = call("products/108/comments", null, null).second["data"].asJsonArray
        // The list is newest first: the new comment's id comes before the product's existing
        // comments 3, 2 and 1.
        assertEquals(listOf(added["id"].asLong, 3L, 2L, 1L), list.map { it.asJsonObject["id"].asLong })
        // The details reply embeds only the first three entries of that same list, so the newest
        // comment is one of them.
        assertEquals(list.take(3), call("products/108/details", null, null).second["data"].asJsonObject["comments"].asJsonArray.toList())

        // A like counts once per customer; the same customer's second like takes it back.
        val other = signIn("other@example.com")
        // Refusals come before any count changes: 401 without a token, then 404 for an unknown
        // comment.
        assertEquals(401, call("feedback/1/like", "{}", null).first)
        assertEquals(404, call("feedback/99/like", "{}", sara).first)
        // Comment 1 already has one like, so the first customer's like brings it to 2.
        assertEquals(2, call("feedback/1/like", "{}", sara).second["data"].asJsonObject["likes"].asInt)
        // A second customer's like adds to the count, and isLiked reflects that caller's own like.
        call("feedback/1/like", "{}", other).second["data"].asJsonObject.let { assertEquals(3, it["likes"].asInt); assertTrue(it["isLiked"].asBoolean) }
        // Liking again takes the customer's like back: the count returns to 2 and isLiked turns
        // false for that caller.
        call("feedback/1/like", "{}", sara).second["data"].asJsonObject.let { assertEquals(2, it["likes"].asInt); assertFalse(it["isLiked"].asBoolean) }

        // A report of an unknown comment is refused; one of a comment is kept with its reason.
        assertEquals(404, call("feedback/99/report", "{}", sara).first)
        // A known comment with a reason is accepted with 200.
        assertEquals(200, call("feedback/2/report", """{"reason": "spam"}""", sara).first)
        // Index 0 holds the reason "spam", which shows that the refused report of comment 99 was
        // not stored before it.
        assertEquals("spam", server.commentReports()[0].asJsonObject["reason"].asString)
    }

    @Test
    fun aGiftOrderIsCheckedFieldByFieldAndAValidOneIsKeptWithItsCheckoutPage() {
        val sara = signIn("sara@example.com")
        // A signed-in GET of buy-as-gift returns the choices the sheet offers: the store's texts
        // and its images.
        val choices = call("products/112/buy-as-gift", null, sara).second["data"].asJsonObject
        assertEquals(2, choices["texts"].asJsonArray.size())
        // Image URLs are absolute, under the server's own base URL.
        assertTrue(choices["images"].asJsonArray[0].asJsonObject["url"].asString.startsWith(server.baseUrl()))
        // Two days ahead, in the form the server expects: the ISO date followed by a 12-hour time
        // with a lowercase am/pm marker.
        val date = LocalDate.now().plusDays(2).toString() + " 05:30 pm"
        // Holds the members without braces, so a case can append a deliver_at member before
        // wrapping the whole in {}. It has no deliver_at, and the single-field checks below show
        // that a body without one passes every other check.
        val valid = """"text": "Happy holidays", "sender_name": "Sara", "receiver": {"name": "Omar", "country_code": "SA", "mobile": "+966551112222"},
            "quantity": 2, "image_url": "${server.baseUrl()}images/gift-upload-1.png", "time_zone": "Asia/Riyadh", "options": [{"id": 3, "value": 31}]"""
        // Without a token the valid body is refused before any field is checked.
        assertEquals(401, call("products/112/buy-as-gift", "{$valid}", null).first)
        // Each pair breaks one part of the valid body and names the only field that must be
        // refused. The mobile is cut to two digits, and image_url is emptied by removing both the
        // file name and its prefix. deliver_at is given both a past value and text that is not a
        // date. The missing option is reported under its option id, options.3. The broken body is
        // also the failure message, so a failing case shows its input.
        for ((broken, wrongField) in listOf(
            valid.replace("Happy holidays", " ") to "text",
            valid.replace("\"Sara\"", "\"\"") to "sender_name",
            valid.replace("Omar", "") to "receiver.name",
            valid.replace("+966551112222", "12") to "receiver.mobile",
            valid.replace("gift-upload-1.png", "").replace(server.baseUrl() + "images/", "") to "image_url",
            "$valid, \"deliver_at\": \"2020-01-01 05:30 pm\"" to "deliver_at",
            "$valid, \"deliver_at\": \"tomorrow\"" to "deliver_at",
            // the product's required size left out: its cart does not take it, and no order is kept
            valid.replace(""", "options": [{"id": 3, "value": 31}]""", "") to "options.3",
        )) call("products/112/buy-as-gift", "{$broken}", sara).let { assertEquals(broken, 422, it.first); assertEquals(wrongField, field(it)) }
        // None of the refused bodies left an order behind.
        assertEquals(0, server.giftOrders().size())

        // The valid body plus a future deliver_at is accepted. The reply's data.url is the order's
        // checkout page.
        val page = call("products/112/buy-as-gift", "{$valid, \"deliver_at\": \"$date\"}", sara).second["data"].asJsonObject["url"].asString
        // single() proves exactly one order was kept.
        val order = server.giftOrders().single().asJsonObject
        assertEquals("Omar", order["receiver"].asJsonObject["name"].asString)
        assertEquals(date, order["deliver_at"].asString)
        // The order's cart_id names a cart with one line: product 112, quantity 2, with option 3
        // chosen.
        val cart = call("cart/${order["cart_id"].asLong}", null, sara).second["data"].asJsonObject["items"].asJsonArray.single().asJsonObject
        assertEquals(112L to 2, cart["productId"].asLong to cart["quantity"].asInt)
        assertEquals(3L, cart["selectedOptions"].asJsonArray.single().asJsonObject["id"].asLong)
        // The checkout page is fetched directly, and its text must contain one of two expected
        // texts, so either language of the page passes.
        assertTrue(URL(page).readText().let { it.contains("Taif rose") || it.contains("ورد الطائف") })

        // The product's loyalty prize is store.json's prize it names.
        assertEquals(100, call("products/112/details", null, null).second["loyaltyPrize"].asJsonObject["points"].asInt)
    }
}
