/*
 * Holds loyalty points JSON text; toJsonElement parses it again on every call.
 */
package app.cart

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * The loyalty points response as JSON text, before it is parsed or cached.
 */
class LoyaltyPointsRawResult(val json: String) {
    fun toJsonElement(): JsonElement = JsonParser.parseString(json)
}
