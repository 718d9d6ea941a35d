/*
 * The callbacks a sheet's list reports through; an implementer must provide all four.
 */
package listeners

/** What the special offer sheet's list reports: an offer chosen or held, removed or changed. */
interface SpecialOfferListener {
    fun onSelect(data: Any?)
    fun onLongClick(position: Int)
    fun onRemove()
    fun onChange(data: Any?)
}
