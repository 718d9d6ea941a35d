/*
 * Forwards a position to the holder's itemClickListener, if set.
 */
package app.home

class PositionChangeListener(
    private val owner: PhotoListViewHolder
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        owner.itemClickListener?.invoke(position)
    }
}
