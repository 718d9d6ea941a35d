/*
 * Styles an article card once per holder. The container gets a white background with a 1dp gray
 * border and 8dp corners, and the article image is rounded to match. onItemClick is a slot for the
 * owning adapter.
 */
package article

import androidx.recyclerview.widget.RecyclerView
import app.filters.ColorResolver
import app.databinding.ivArticleImage
import com.elmerio.R
import app.databinding.ProfileBinding
import app.filters.DimensionUnit
import app.filters.ImageUtils
import app.filters.ArticleDrawables as ViewFactory
import app.filters.applyDimension
import app.filters.dpToPixels

class ArticleViewHolder(val binding: ProfileBinding) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((String) -> Unit)? = null

    init {
        // This 8dp value is used as a corner radius, both for the card background and for the
        // image's rounded corners.
        val textScale = applyDimension(8f, DimensionUnit.DP)
        val root = binding.root
        val bgColor = ColorResolver.resolveColor(root.context, R.color.white)
        val borderColor = ColorResolver.resolveColor(root.context, R.color.colorStrokeGray)
        val bg = ViewFactory.createGradientDrawable(
            strokeWidth = dpToPixels(1f),
            strokeColor = borderColor,
            cornerRadius = textScale,
            backgroundColor = bgColor
        )
        binding.container.background = bg
        val imageView = binding.ivArticleImage
        // Only the top-right and bottom-left corners of the image are rounded; top-left and
        // bottom-right stay square at 0f.
        ImageUtils.setCornerRadii(
            imageView,
            topLeft = 0.0f,
            topRight = textScale,
            bottomRight = 0.0f,
            bottomLeft = textScale
        )
    }
}
