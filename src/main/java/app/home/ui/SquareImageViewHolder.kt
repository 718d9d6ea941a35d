/*
 * Sizes and styles one image tile once, when the holder is created, from the design and the
 * tiles-per-row count it is given. The width is the screen width taken from
 * getScreenSize().second, divided by the count. The height is derived from that width and the
 * image dimension design. The tile's title size, rounded image corners and bordered white frame
 * are set in the same pass, so binding later only needs to supply content.
 */
package app.home.ui

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import app.databinding.SquareImageBinding
import app.filters.DimensionUnit
import app.filters.EllipsizeMode
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.applyEllipsize
import app.filters.ViewFactory.createGradientDrawable
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.getScreenSize
import app.filters.setCornerRadii
import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.CountSquareImagesDesign
import com.elmerio.models.HomePageModel.ImageDimensionDesign

class SquareImageViewHolder(
    val binding: SquareImageBinding,
    imageDimension: ImageDimensionDesign?,
    countDesign: HomePageModel.CountSquareImagesDesign?,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val rootView = binding.root

        // Calculate width and height based on design and count
        val width: Int
        val height: Int
        // Horizontal keeps multi-column tiles square. Any other value, null included, makes them
        // 1.5 times as tall as wide.
        val horizontalFullWidth = imageDimension == ImageDimensionDesign.Horizontal

        // Uses integer division by the column count, so a 1080 px screen gives 540, 360 or 270.
        // For example, Two with a non-horizontal design gives height (540 * 1.5).toInt() = 810.
        when (countDesign) {
            CountSquareImagesDesign.Two -> {
                width = getScreenSize().second / 2
                height = if (horizontalFullWidth) width else (width * 1.5).toInt()
            }

            CountSquareImagesDesign.Three -> {
                width = getScreenSize().second / 3
                height = if (horizontalFullWidth) width else (width * 1.5).toInt()
            }

            CountSquareImagesDesign.Four -> {
                width = getScreenSize().second / 4
                height = if (horizontalFullWidth) width else (width * 1.5).toInt()
            }

            // A single tile spans the whole width. Horizontal halves the height, so 1080 wide
            // gives 540 tall; otherwise the tile is square.
            CountSquareImagesDesign.OneFullWidth -> {
                width = getScreenSize().second
                height = if (horizontalFullWidth) width / 2 else width
            }

            else -> {
                // Default to 4 per row
                width = getScreenSize().second / 4
                // A null or unlisted count falls back to four columns, the same numbers as the
                // Four branch.
                height = if (horizontalFullWidth) width else (width * 1.5).toInt()
            }
        }

        // Configure root layout parameters
        if (countDesign == CountSquareImagesDesign.OneFullWidth) {
            // Fills the parent instead of using the computed width, so only the height is fixed.
            rootView.layoutParams = createSize(
                widthValue = LayoutSize.FILL,
                fixedHeight = height,
            )
        } else {
            // Multi-column tiles get both computed sizes as fixed pixel values.
            rootView.layoutParams = createSize(
                fixedWidth = width,
                fixedHeight = height,
            )
        }

        // Configure text size based on count
        val textSize = when (countDesign) {
            // Narrower tiles get smaller title text, in sp. Null and OneFullWidth share the 12
            // used for Two.
            CountSquareImagesDesign.Two -> 12f
            CountSquareImagesDesign.Three -> 10f
            CountSquareImagesDesign.Four -> 9f
            else -> 12f
        }
        binding.tvTitle.textSize = textSize

        // Apply corner radius
        val cornerRadiusDp = 8f.applyDimension(DimensionUnit.DP)
        // Rounds all four image corners by 8 dp converted to pixels, the same radius the frame
        // uses below.
        binding.rounderImage.setCornerRadii(
            topLeft = cornerRadiusDp,
            topRight = cornerRadiusDp,
            bottomLeft = cornerRadiusDp,
            bottomRight = cornerRadiusDp,
        )

        // Apply ellipsis
        binding.tvTitle.applyEllipsize(-1, 2, EllipsizeMode.END)

        // White fill with a 1 dp theme-colored stroke and the same 8 dp corners, so the frame's
        // outline matches the image's rounding.
        val frameBackground =
            createGradientDrawable(
                strokeWidth = 1f.dpToPixels(),
                strokeColor = ContextCompat.getColor(rootView.context, R.color.global_theme_color_100),
                cornerRadius = cornerRadiusDp,
                fillColor = Color.WHITE,
            )
        binding.imageFrame.background = frameBackground
    }
}
