/*
 * Forwards a view click to the adapter's onItemClick with the stored position; every kind does the
 * same.
 */
package homepage

import android.view.View

internal class PositionClickHandler(
    private val adapter: SquareImagesAdapter,
    private val position: Int,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(target: View) {
        when (kind) {
            0 -> adapter.onItemClick?.invoke(position)
            else -> adapter.onItemClick?.invoke(position)
        }
    }
}
