/*
 * A Runnable that dispatches on kind when it runs; any other kind does nothing.
 */
package app.tasks

import app.productoptions.ui.MapOptionViewHolder
import app.productoptions.ui.showOptionPlace
import com.elmerio.models.ProductOption

/** Work posted for later, chosen by [kind]: kind 2 shows a place option's place on its row's map. */
class DelayedLocationTask(private val kind: Int, private val holder: Any, private val option: ProductOption) : Runnable {
    override fun run() {
        when (kind) {
            // For kind 2, holder must be a MapOptionViewHolder or the cast throws.
            2 -> showOptionPlace(holder as MapOptionViewHolder, option)
        }
    }
}
