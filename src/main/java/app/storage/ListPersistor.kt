/*
 * Stores lists by key in the default shared preferences as JSON text. It hands them in and out as
 * Gson JsonElement trees, so callers choose the model type themselves.
 */
package app.storage

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * A list the app keeps as JSON in the default shared preferences under its key (the cached
 * categories, "categories_list", and payment methods, "payment_methods"), read and written as
 * the JSON tree it is, so a list read before a clear is written back unchanged.
 */
class ListPersistor(val context: Context, val kind: Int = 0) {

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** The list under [key]; null while none is kept. */
    fun loadList(key: String): JsonElement? =
        preferences.getString(key, null)?.let { JsonParser.parseString(it) }

    /** Keeps [list] under [key]; a null list leaves the key as it is. */
    fun saveList(key: String, list: JsonElement?) {
        // Serializing the tree gives equivalent JSON, so a value from loadList that is saved again
        // round-trips intact.
        if (list != null) preferences.edit().putString(key, Gson().toJson(list)).apply()
    }
}
