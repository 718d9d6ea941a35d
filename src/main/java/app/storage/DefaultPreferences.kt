/*
 * Builds the default shared preferences file name by appending "_preferences" to the app's package
 * name.
 */
package app.storage

import android.content.Context

/** The default shared preferences' file (PreferenceManager's), where UserCurrency keeps the currency. */
object DefaultPreferences {
    fun name(context: Context): String = context.packageName + "_preferences"
}
