/*
 * Turns the server's date text into a Date, and that Date into display text. A new
 * SimpleDateFormat is built for every use, so no formatter is shared between threads.
 */
package app.filters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads the server's date texts and formats them for display. */
object DateFormatter {
    /** The pattern the server writes dates in. */
    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** Parses [date] with [pattern] in English digits; null when it is null or does not parse. */
    fun parseDate(date: String?, pattern: String = SERVER_PATTERN): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            // Parsing reads only the start of the text, so "2024-03-05 10:30:00.000" parses and
            // its tail is ignored.
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)
        } catch (e: ParseException) {
            // Only ParseException is caught, so other exceptions propagate.
            null
        }
    }

    /**
     * Formats [date], given in [pattern], as day, month name and year (e.g. "05 March 2024"),
     * followed by the time (e.g. "05 March 2024 10:30 AM") when [withTime] is true. The month
     * name and the AM/PM marker follow the current language, the digits stay English. Returns
     * [date] unchanged (or "" for null) when it does not parse.
     */
    fun formatDate(date: String?, pattern: String = SERVER_PATTERN, withTime: Boolean = false): String {
        val parsed = parseDate(date, pattern) ?: return date.orEmpty()
        val day = SimpleDateFormat("dd", Locale.ENGLISH).format(parsed)
        // Only the month name and the AM/PM marker follow the device locale. For "2024-03-05
        // 14:30:00" with time, the result is "05 March 2024 02:30 PM" in English.
        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(parsed)
        val year = SimpleDateFormat("yyyy", Locale.ENGLISH).format(parsed)
        val text = "$day $month $year"
        if (!withTime) return text
        // hh is the 12-hour clock, so 14:30 prints as 02:30, and the marker tells which half of
        // the day.
        val time = SimpleDateFormat("hh:mm", Locale.ENGLISH).format(parsed)
        val amPm = SimpleDateFormat("a", Locale.getDefault()).format(parsed)
        return "$text $time $amPm"
    }
}
