/*
 * A fun interface, so callers can pass a lambda instead.
 */
package indicator

/** Told by a PagerIndicator which page its list shows. */
fun interface PageChangeListener {
    fun onPageSelected(position: Int)
}
