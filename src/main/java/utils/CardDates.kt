package utils

import java.text.SimpleDateFormat
import java.util.Locale

/*
 * A chosen date, time or both as an option row shows them (written from the row's calls): the
 * stored "yyyy-MM-dd hh:mm aa", "yyyy-MM-dd" or "hh:mm aa" text in the card's form.
 */

private fun String.reformat(from: String, to: String): String =
    SimpleDateFormat(from, Locale.ENGLISH).parse(this)?.let { SimpleDateFormat(to, Locale.getDefault()).format(it) } ?: this

fun String.toStringCardDateTimeFormat(): String = reformat("yyyy-MM-dd hh:mm aa", "d MMM yyyy, hh:mm a")

fun String.toStringCardDateFormat(): String = reformat("yyyy-MM-dd", "d MMM yyyy")

fun String.toStringCardTimeFormat(): String = reformat("hh:mm aa", "hh:mm a")
