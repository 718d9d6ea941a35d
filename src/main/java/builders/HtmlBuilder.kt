/*
 * Joins each part's toString with no separator, so join("x", 2, null) gives "x2null".
 */
package builders

/** Texts joined as one (the bill rows' amounts). */
object HtmlBuilder {
    fun join(vararg parts: Any?): String = parts.joinToString("") { it.toString() }
}
