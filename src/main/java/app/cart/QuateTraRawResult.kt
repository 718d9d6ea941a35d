package app.cart

import com.google.gson.JsonObject

/**
 * The about-the-store response as the API returned it, before it is parsed or cached.
 */
class QuateTraRawResult(val response: JsonObject)
