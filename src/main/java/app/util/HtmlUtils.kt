/*
 * Writes one string preference in a single applied edit; a null value removes the key, as
 * putString does for null.
 */
package app.util

import android.content.SharedPreferences

/**
 * What the stores use to write one string preference.
 */
object HtmlUtils {

    /** Writes [value] under [key] in [prefs]; apply() makes it visible at once and saves it later. */
    fun putString(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
