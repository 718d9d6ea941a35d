/*
 * Predicate that is true when an item's image is null or empty.
 */
package app.home

import com.elmerio.models.HomePageModel

object EmptyImageFilter : (HomePageModel.PhotoItem) -> Boolean {
    override fun invoke(item: HomePageModel.PhotoItem): Boolean = item.image.isNullOrEmpty()
}
