/*
 * Builds a full-width, wrap-height row around a brand logo image and gives that image a rounded,
 * outlined frame once, when the holder is created. The owning adapter can assign the onLogoClick
 * callback.
 */
package order

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResolver
import com.elmerio.R
import app.databinding.ShapeImageBinding2
import app.filters.DimensionUnit
import app.filters.ImageUtils
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.createSize

class BrandLogoViewHolder(val binding: ShapeImageBinding2) : RecyclerView.ViewHolder(binding.root) {
    var onLogoClick: ((String) -> Unit)? = null

    init {
        val root = binding.root
        root.layoutParams = createSize(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )

        // All four corners get the same 8dp radius converted to pixels, so the logo is evenly
        // rounded. The 1.5dp stroke width is converted the same way.
        val cornerRadius = applyDimension(8f, DimensionUnit.DP)
        val strokeSize = applyDimension(1.5f, DimensionUnit.DP)
        // The gray stroke colour is resolved from the root view's context. Below it is wrapped in
        // a single-state ColorStateList, so it stays the same in pressed or selected states.
        val strokeColor = ColorResolver.getColor(root.context, R.color.color_icon_gray)

        binding.ivBrandLogo.apply {
            this.strokeWidth = strokeSize
            this.strokeColor = ColorStateList.valueOf(strokeColor)
            ImageUtils.setCornerRadii(
                view = this,
                topLeft = cornerRadius,
                topRight = cornerRadius,
                bottomRight = cornerRadius,
                bottomLeft = cornerRadius
            )
        }
    }
}
