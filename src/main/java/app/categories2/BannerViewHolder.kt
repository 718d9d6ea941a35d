/*
 * Holds one banner image in a category list, sizing it to a 16:9 frame and rounding its corners
 * according to the design.
 */
package app.categories2

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBinding
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.createSize
import app.filters.setCornerRadii
import com.elmerio.models.CustomCategoriesModel

class BannerViewHolder(val binding: BannerBinding, categoriesDesign: CustomCategoriesModel.CategoriesDesign) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((CustomCategoriesModel.CategorySettings?) -> Unit)? = null

    init {
        // doOnLayout waits for a measured width. For example, a width of 360px gives 0.5625 × 360
        // = 202.5, truncated to 202px tall.
        binding.bannerImage.doOnLayout {
            val width = it.width.toFloat()
            // Height is derived from the measured width
            it.layoutParams = createSize(LayoutSize.FILL, fixedHeight = (0.5625f * width).toInt())
        }
        val frameType = categoriesDesign.selectedBannerFrameEdges
        // Only the ROUNDED frame type gets 16dp corners. Any other type, or null, leaves the
        // corners square.
        val cornerRadius = when (frameType) {
            CustomCategoriesModel.FrameType.ROUNDED -> {
                applyDimension(16f, DimensionUnit.DP)
            }

            else -> {
                0f
            }
        }
        binding.bannerImage.setCornerRadii(
            topLeft = cornerRadius,
            topRight = cornerRadius,
            bottomRight = cornerRadius,
            bottomLeft = cornerRadius
        )    }
}
