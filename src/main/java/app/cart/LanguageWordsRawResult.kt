/*
 * Holds translation JSON text and its language; toJsonElement parses the text again on every call.
 */
package app.cart

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * The translations of one language as JSON text, with the language code they were fetched for.
 */
class LanguageWordsRawResult(val lang: String, val json: String) {
    fun toJsonElement(): JsonElement = JsonParser.parseString(json)
}
