/*
 * Sends a row tap to the owner's user callback with the item id, or to its general callback with
 * the group's type.
 */
package app.settings.quateTra

import com.elmerio.models.QuateTra

class QuateTraClickHandler(
	private val isUserItem: Boolean,
	private val owner: QuateTraSectionView,
	private val quateTra: QuateTra,
) : (QuateTra) -> Unit {
	override fun invoke(item: QuateTra) {
		if (isUserItem)
			owner.onUserItemClick?.invoke(item.id.orEmpty())
		else
			owner.argOnItemClick?.invoke(item, quateTra.type)
	}
}
