package order

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import com.elmerio.R
import app.databinding.ShapeImageBinding2
import utils.DimensionUnit
import app.filters.ImageUtils
import utils.LayoutSize
import utils.applyDimension
import utils.createSize

class BrandLogoViewHolder(val binding: ShapeImageBinding2) : RecyclerView.ViewHolder(binding.root) {
    var onLogoClick: ((String) -> Unit)? = null

    init {
        val root = binding.root
        root.layoutParams = createSize(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )

        val cornerRadius = applyDimension(8f, DimensionUnit.DP)
        val strokeSize = applyDimension(1.5f, DimensionUnit.DP)
        // The stroke color is wrapped in a ColorStateList so it applies in every view state.
        val strokeColor = ColorResolver.resolveColor(root.context, R.color.color_icon_gray)

        binding.ivBrandLogo.apply {
            this.strokeWidth = strokeSize
            this.strokeColor = ColorStateList.valueOf(strokeColor)
            // All four corners use the same 8dp radius, giving a fully rounded logo inside a 1.5dp
            // border.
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
