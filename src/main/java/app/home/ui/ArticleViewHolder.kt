package app.home.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding2 as ImageCardBinding
import app.databinding.ivArticleImage
import app.databinding.tvAuthorName
import com.elmerio.views.widgets.ElmerioTextWithIconView.Companion.setTitleEllipsizeEnd
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.createGradientDrawable
import app.filters.createSize
import app.filters.getScreenSize
import app.filters.localizedCornerRadii
import app.filters.pxToPixels
import app.filters.setCornerRadii

/**
 * An article card of the home page's blogs section (MultiTypeListAdapter mode 5's row, which
 * binds it): the picture over a darkening band, on a white rounded card.
 */
class ArticleViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val cornerRadiusDp = 8f.applyDimension(DimensionUnit.DP)

        // Gradient overlay that darkens toward the bottom
        val shadowDrawable =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, 0x40000000, 0xBF000000.toInt(), Color.BLACK),
            )

        // Only the two bottom corners are rounded, so the overlay follows the card's bottom edge
        // while its top stays square.
        val rsCornerRadius = cornerRadiusDp
        // The corners are passed through localizedCornerRadii rather than set directly, so the
        // layout direction can decide which side each value lands on.
        shadowDrawable.cornerRadii =
            localizedCornerRadii(
                0f,
                0f,
                rsCornerRadius,
                rsCornerRadius,
            )

        binding.cardFrame.background = shadowDrawable

        // White background with corner radius
        val borderDrawable =
            createGradientDrawable(
                cornerRadius = cornerRadiusDp,
                fillColor = Color.WHITE,
            )
        binding.rootLayout.background = borderDrawable

        // Image view with corner radius
        binding.ivArticleImage.setCornerRadii(
            topLeft = cornerRadiusDp,
            topRight = cornerRadiusDp,
            bottomLeft = cornerRadiusDp,
            bottomRight = cornerRadiusDp,
        )

        // Ellipsize the author name at the end
        binding.tvAuthorName.setTitleEllipsizeEnd()

        // Card width is the screen width minus 30% of it
        val screenWidth = getScreenSize().second
        // 30% of the screen width is removed, so on a 1080 px screen the card is 756 px wide. That
        // leaves the next card partly visible.
        val paddingPercentage = 0.30
        val totalPadding = (screenWidth * paddingPercentage).toFloat()
        val cardWidth = screenWidth.toFloat() - totalPadding

        binding.root.layoutParams =
            createSize(
                heightSize = LayoutSize.WRAP,
                width = cardWidth.pxToPixels(),
            )
    }
}
