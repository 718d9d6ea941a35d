/*
 * Routes a two-argument callback to ProductOptionsAdapter by the type code fixed at construction.
 * Code 0 forwards a checked flag and an id to onCheckChanged. Code 3 forwards an id and a value to
 * onOptionSelected. Every other code writes the first argument, a String, into the inputField of
 * the first option whose id equals the second argument.
 */
package app.product.options2

class OptionFieldCallback(
    val adapter: ProductOptionsAdapter,
    val type: Int,
) : Function2<Any?, Any?, Unit?> {
    /**
     * Code 0 yields null when onCheckChanged is unset; the other codes yield Unit. In the string
     * cases a non-String first argument throws, and an id that matches no option changes nothing.
     */
    override operator fun invoke(first: Any?, second: Any?): Unit? = when (type) {
        0 -> {
            val checked = first as Boolean?
            val id = second as Long?
            adapter.onCheckChanged?.invoke(checked, id)
        }
        1 -> {
            val date = first as String
            val id = second as Long?
            adapter.options.firstOrNull { it.id == id }?.inputField = date
            Unit
        }
        2 -> {
            val date = first as String
            val id = second as Long?
            adapter.options.firstOrNull { it.id == id }?.inputField = date
            Unit
        }
        3 -> {
            val id = first as Long?
            val value = second as String?
            adapter.onOptionSelected?.invoke(id, value)
            Unit
        }
        4 -> {
            val text = first as String
            val id = second as Long?
            adapter.options.firstOrNull { it.id == id }?.inputField = text
            Unit
        }
        else -> {
            val time = first as String
            val id = second as Long?
            adapter.options.firstOrNull { it.id == id }?.inputField = time
            Unit
        }
    }
}
