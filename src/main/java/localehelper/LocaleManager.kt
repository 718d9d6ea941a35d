/*
 * Restores a saved language and country into the default locale and a context's resources.
 */
package localehelper

import android.content.Context
import java.util.Locale

/**
 * The activity's side of the locale switch: the locale it was started with, which
 * BaseFragment.setLocale replaces before recreating the activity.
 */
class LocaleManager {

    /**
     * Starts as the process default locale; restore replaces it when a language is saved and the
     * switch is on.
     */
    var selectedLocale: Locale = Locale.getDefault()

    /** Reads the locale saved under AppFlags' preferences, if any, and applies it to [context]. */
    fun restore(context: Context) {
        val preferences = context.getSharedPreferences(AppFlags::class.java.name, Context.MODE_PRIVATE)
        val language = preferences.getString("Locale.Helper.Selected.Language", null)
        if (AppFlags.isLocaleHelperEnabled && language != null) {
            // A missing country becomes empty, so the locale carries only the language.
            val locale = Locale(language, preferences.getString("Locale.Helper.Selected.Country", "") ?: "")
            Locale.setDefault(locale)
            AppFlags.applyLocale(context, locale)
            selectedLocale = locale
        }
    }
}
