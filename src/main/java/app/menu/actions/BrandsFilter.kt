/*
 * Accepts only store categories whose id equals "brands"; the companion holds one reusable
 * instance.
 */
package app.menu.actions

import com.elmerio.models.StoreCategory

class BrandsFilter : (StoreCategory) -> Boolean {

    override fun invoke(category: StoreCategory): Boolean {
        return category.id == "brands"
    }

    companion object {
        val BRANDS_FILTER = BrandsFilter()
    }
}
