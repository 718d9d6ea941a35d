/*
 * Joins values by their string forms, so a null shows as the text "null".
 */
package app.callbacks

/** Texts joined as one (the bill rows' amounts, messages). */
object StringFormatter {
    fun format(vararg parts: Any?): String = parts.joinToString("") { it.toString() }

    fun concat(first: Any?, second: Any?): String = "$first$second"
}
