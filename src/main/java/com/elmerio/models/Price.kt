/*
 * Holds a money amount and formats it for display.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.NumberFormat
import java.util.Locale

/** An amount of money as the store server sends it, with the code of its currency. */
@Parcelize
data class Price(
    val amount: Double? = null,
    val currency: String? = null,
) : Parcelable {

    /**
     * The amount with two decimals and US grouping (a whole amount drops its fraction, so 12.0 is
     * "12" and 1234.5 is "1,234.50"), followed by [currency] or, when that is null, by this
     * price's own currency. A missing amount counts as 0.
     */
    fun formatPrice(currency: String? = null): String {
        val value = amount ?: 0.0
        // Locale.US gives comma grouping and a dot decimal on any device, with exactly two
        // decimals, so 1234.5 becomes "1,234.50".
        val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        // The whole-number test runs on the raw amount. 12.0 gives "12.00" and then "12". 12.999
        // rounds to "13.00" but is not whole, so it keeps its decimals.
        val number = formatter.format(value).let { text ->
            if (value % 1.0 == 0.0) text.substringBefore('.') else text
        }
        val unit = currency ?: this.currency
        // An empty currency, like a null one, leaves the bare number.
        return if (unit.isNullOrEmpty()) number else String.format(Locale.ENGLISH, "%s %s", number, unit)
    }
}
