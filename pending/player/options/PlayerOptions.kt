/*
 * Wraps a JSONObject of player options whose string form is the JSON text; DEFAULT builds its
 * object through a Holder.
 */
package player.options

import common.Holder
import org.json.JSONObject

class PlayerOptions(val json: JSONObject) {
    override fun toString(): String {
        return json.toString()
    }

    companion object {
        val DEFAULT = Holder(15).let { holder ->
            holder.put(1, "controls")
            PlayerOptions(holder.value as JSONObject)
        }
    }
}
