/*
 * Routes a one-argument callback to ProductOptionsAdapter by the type code fixed at construction.
 * Code 0 stores a new quantity on the product and updates the price. Every other code forwards a
 * Long id to one of the adapter's nullable listeners.
 */
package app.product.options2

class OptionCallback(
    val adapter: ProductOptionsAdapter,
    val type: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Code 0 needs a Number, and any other value, null included, throws
                // ClassCastException. The price is updated only after the quantity is stored, so
                // updatePrice sees the new value.
                val quantity = (value as Number).toInt()
                adapter.product.selectedProductQuantity = quantity
                adapter.updatePrice()
            }
            1 -> {
                val id = value as Long?
                adapter.onValueChanged?.invoke(id)
            }
            2 -> {
                val id = value as Long?
                if (id != null) {
                    adapter.onTextChanged?.invoke(id)
                }
            }
            else -> {
                val id = value as Long?
                if (id != null) {
                    adapter.onDetailsChanged?.invoke(id)
                }
            }
        }
    }
}
