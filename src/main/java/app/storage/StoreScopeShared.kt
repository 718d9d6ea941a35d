/*
 * Persists the browsing scope as Gson JSON under one key of the default shared preferences.
 * getSelected parses it back and setSelected overwrites it.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.elmerio.models.StoreScope
import com.google.gson.Gson

/**
 * The scope (branch, city or country) the customer browses the store in, kept as JSON under
 * "selected_scope" in the default shared preferences; none until the customer or the home page
 * settles one.
 */
class StoreScopeShared(val context: Context) {

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** The stored scope; null while none is stored or when the stored JSON cannot be read. */
    fun getSelected(): StoreScope? {
        val json = preferences.getString(SELECTED_SCOPE_KEY, null)
        if (json.isNullOrEmpty()) return null
        return try {
            // Gson signals malformed JSON with RuntimeException subclasses, which the catch turns
            // into null.
            Gson().fromJson(json, StoreScope::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Makes [scope] the one to browse in. */
    fun setSelected(scope: StoreScope) {
        // apply() updates memory at once, so a getSelected right after returns the new scope
        // before the disk write ends.
        preferences.edit().putString(SELECTED_SCOPE_KEY, Gson().toJson(scope)).apply()
    }

    companion object {
        const val SELECTED_SCOPE_KEY = "selected_scope"
    }
}
