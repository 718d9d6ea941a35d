package app.dispatch

import app.product.options2.ProductOptionsAdapter

/**
 * A callback of three values whose work [kind] chooses: kind 2, a place option's row asking for a
 * place (ProductOptionsAdapter's onUploadRequested, with the option's id, name and false).
 */
class ClickAction(private val owner: Any, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            2 -> (owner as ProductOptionsAdapter).onUploadRequested?.invoke(first, second, third)
        }
    }
}
