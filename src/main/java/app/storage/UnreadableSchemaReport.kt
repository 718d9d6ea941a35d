/*
 * Implements a Sentry scope callback: it tags the scope, sets its level, reads the "schema_model"
 * preference through the store's context and captures it as a message. The text passes through a
 * lenient JsonReader into a JsonObject and back to JSON, so Sentry receives Gson's
 * re-serialization rather than the raw stored text.
 */
package app.storage

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.io.StringReader

/**
 * Reports to Sentry the cached schema that [SchemaStore.getSchemaModel] could not read, before
 * the store drops it: the scope is tagged ON_FETCH_APP_DATA at error level and the cached
 * "schema_model" is sent as a message.
 *
 * Run through Sentry.configureScope, which runs it at once and logs, rather than throws, what it
 * throws; without a started Sentry it does not run.
 */
class UnreadableSchemaReport(private val service: SchemaStore) : ScopeCallback {

    override fun run(scope: Scope) {
        // The tag and level are set before captureMessage, so the captured event carries them.
        scope.setTag("ON_FETCH_APP_DATA", "ON_FETCH_APP_DATA")
        scope.setLevel(SentryLevel.ERROR)
        val context = service.context
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing schema preference is read as an empty string, and the reader is made lenient
        // before parsing begins.
        val string = preferences.getString("schema_model", "")
        val schema = string ?: ""
        val reader = JsonReader(StringReader(schema))
        reader.isLenient = true
        // An empty schema parses to null, which is logged as the text "null"; text that is not a
        // JSON object throws, and configureScope logs that instead.
        val json: JsonObject? = Gson().fromJson(reader, JsonObject::class.java)
        // Because the JSON is re-serialized, its spacing and formatting can differ from what is
        // stored.
        Sentry.captureMessage((if (json != null) Gson().toJson(json) else null).toString())
    }
}
