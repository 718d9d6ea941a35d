/*
 * Holds the switch for the app's own locale and applies a locale to a context's resources in
 * place.
 */
package localehelper

import android.content.Context
import java.util.Locale

/**
 * The app's locale switch: the selected language is kept in the preferences named after this
 * class ("Locale.Helper.Selected.Language" / "Locale.Helper.Selected.Country").
 */
object AppFlags {

    /** Whether the app applies its own selected locale over the device's. */
    var isLocaleHelperEnabled: Boolean = true

    /** Applies [locale] to the context's resources, so strings read afterwards use it. */
    @Suppress("DEPRECATION")
    fun applyLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Setting the layout direction as well lets a right-to-left locale mirror layouts inflated
        // afterwards.
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
