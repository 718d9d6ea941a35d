/*
 * Holds a nested horizontal grid of categories inside a category list, fed by GridCategoryAdapter
 * from CategoryItemsSource.
 */
package app.categories2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categoryadapters.CategoryItemsSource
import app.categoryadapters.GridCategoryAdapter
import app.databinding.GridBinding
import com.elmerio.utils.SpacingItemDecoration
import app.filters.dpToPixels
import com.elmerio.models.CustomCategoriesModel

class GridCategoryViewHolder(
    val binding: GridBinding,
    val categoriesDesign : CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: ((CustomCategoriesModel.CategorySettings?) -> Unit)? = null

    val adapter = GridCategoryAdapter(
        itemsSource = CategoryItemsSource
    )

    init {
        // Existing decorations are cleared first so the spacing is not applied twice to the same
        // RecyclerView.
        binding.categoriesList.let { rv ->
            while (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }
            // With HORIZONTAL orientation the span count sets the number of rows. It comes from
            // the design's rowProductCount and falls back to 3 when that is missing.
            rv.layoutManager = GridLayoutManager(rv.context, categoriesDesign.grid?.rowProductCount ?: 3, RecyclerView.HORIZONTAL, false)
            val smallSpacingPx = dpToPixels(7f)
            val largeSpacingPx = dpToPixels(9f)
            // Each item gets 9dp on both sides and 7dp above and below.
            rv.addItemDecoration(
                SpacingItemDecoration(
                    left = largeSpacingPx, right = largeSpacingPx, top = smallSpacingPx, bottom = smallSpacingPx
                )
            )
            rv.adapter = adapter
        }
    }
}
