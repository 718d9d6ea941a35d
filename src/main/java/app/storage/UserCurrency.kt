/*
 * Reads the chosen currency's code and symbol from the default shared preferences, with one shared
 * default for both when nothing is set.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The currency the customer shops in, kept in the default shared preferences: its code under
 * "current_currency" and its symbol under "current_symbol", both "SAR" until one is chosen. The
 * currency picker and the splash write them.
 */
class UserCurrency(val context: Context) {

    /**
     * Resolved from context on each access.
     */
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** The chosen currency's code, such as "SAR". */
    fun currencyCode(): String = preferences.getString(CURRENCY_KEY, DEFAULT_CURRENCY) ?: DEFAULT_CURRENCY

    /** The chosen currency's symbol. */
    fun currencySymbol(): String = preferences.getString(SYMBOL_KEY, DEFAULT_CURRENCY) ?: DEFAULT_CURRENCY

    companion object {
        const val CURRENCY_KEY = "current_currency"
        const val SYMBOL_KEY = "current_symbol"
        /**
         * Also serves as the fallback for the symbol, so with nothing chosen the symbol reads as
         * the code text.
         */
        const val DEFAULT_CURRENCY = "SAR"
    }
}
