/*
 * Reformats stored date and time text for display. Every pattern pair goes through one shared
 * private step that parses with DateFormatter.
 */
package utils

import app.filters.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * A chosen date, time or both as an option row shows them (written from the row's calls): the
 * stored "yyyy-MM-dd hh:mm aa", "yyyy-MM-dd" or "hh:mm aa" text in the card's form; a text that
 * does not parse is shown as it is.
 */

private fun String.reformat(from: String, to: String): String =
    DateFormatter.parseDate(this, from)?.let { SimpleDateFormat(to, Locale.getDefault()).format(it) } ?: this

/**
 * The stored hh is a 12-hour field read with its am/pm marker. The shown day has no leading zero,
 * and month names follow the device's default locale.
 */
fun String.toStringCardDateTimeFormat(): String = reformat("yyyy-MM-dd hh:mm aa", "d MMM yyyy, hh:mm a")

fun String.toStringCardDateFormat(): String = reformat("yyyy-MM-dd", "d MMM yyyy")

fun String.toStringCardTimeFormat(): String = reformat("hh:mm aa", "hh:mm a")
