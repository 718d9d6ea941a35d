/*
 * Reads the bundled default schema from the raw resources and parses it with Gson.
 */
package app.filters

import android.content.Context
import com.elmerio.R
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.Gson

/**
 * The schema the app runs with while none is cached, or when the cached one cannot be read:
 * res/raw/default_schema.json, shipped with the app (the default theme, an open store and Arabic
 * as its one language).
 */
object DefaultSchemaProvider {

    /** A new copy of the default schema on every call, so callers may change what they get. */
    fun loadDefault(context: Context): SchemaModel {
        // use closes the reader, even when reading fails.
        val json = context.resources.openRawResource(R.raw.default_schema)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
        // A fresh parse on each call gives every caller its own object.
        return Gson().fromJson(json, SchemaModel::class.java)
    }
}
