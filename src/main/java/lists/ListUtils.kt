/*
 * Null-safe first and last lookups; an empty list gives null for both.
 */
package lists

/** List helpers of the gifting sheet (the two lines of its picture section's words). */
object ListUtils {
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
}
