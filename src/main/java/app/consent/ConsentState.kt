/*
 * Holds one consent record and serialises its id, token and opt-in flag into a JSON object.
 */
package app.consent

import org.json.JSONObject

class ConsentState(val id: String, val token: String, val optedIn: Boolean) {
    fun toJSONObject(): JSONObject {
        return JSONObject()
            .put("id", id)
            .put("token", token)
            .put("optedIn", optedIn)
    }
}
