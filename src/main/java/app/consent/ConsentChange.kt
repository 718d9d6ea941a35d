/*
 * Pairs the previous and current consent states and nests both, under "previous" and "current", in
 * one JSON object.
 */
package app.consent

import org.json.JSONObject

class ConsentChange(val previous: ConsentState, val current: ConsentState) {
    fun toJSONObject(): JSONObject {
        return JSONObject()
            .put("previous", previous.toJSONObject())
            .put("current", current.toJSONObject())
    }
}
