/*
 * Shows one banner image in a full-width frame. The constructor adds a FIT_XY image and gives the
 * frame wrapped height. setData then loads the image or hides the frame, sizes the image from the
 * screen width, and applies either a flat style or a padded, rounded and outlined one.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.elmerio.R
import app.filters.DimensionUnit
import app.filters.loadImage
import app.filters.setCornerRadii
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.createFrameLayoutParams
import app.filters.getScreenWidth
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel

class BannerView(context: Context) : FrameLayout(context) {

    val imageView: ShapeableImageView = ShapeableImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    init {
        addView(imageView)
        layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    internal fun setData(settings: HomePageModel.Settings?) {
        // A null settings object or image hides the view with GONE, but the sizing and styling
        // below still run.
        settings?.image?.let { image ->
            this.visibility = View.VISIBLE
            this.imageView.loadImage(image)
        } ?: run {
            this.visibility = View.GONE
        }

        // The screen width is divided by this fraction: Width gives 1.49, Height 2.1, and anything
        // else or a missing value 2.66. A 1080 px screen gives 724, 514 or 406 px.
        val imageFraction = settings?.design?.imageDimension?.let { dimension ->
            when (dimension) {
                HomePageModel.ImageDimensionDesign.Width -> 1.49
                HomePageModel.ImageDimensionDesign.Height -> 2.1
                else -> 2.66
            }
        } ?: 2.66

        imageView.layoutParams = createFrameLayoutParams(
            LayoutSize.FILL,
            fixedHeight = (getScreenWidth() / imageFraction).toInt()
        )

        val padding = applyDimension(12.0f, DimensionUnit.DP).toInt()

        // Only Fixed clears the padding and stroke; a null design takes the outlined branch.
        when (settings?.design?.bannerDesign) {
            HomePageModel.FixedBannerDesign.Fixed -> {
                setPadding(0, 0, 0, 0)
                imageView.strokeWidth = applyDimension(0.0f, DimensionUnit.DP)
            }

            else -> {
                setPadding(padding, 0, padding, 0)
                val radius = applyDimension(8.0f, DimensionUnit.DP)
                imageView.setCornerRadii(radius, radius, radius, radius)
                imageView.setStrokeColorResource(R.color.borderColor)
                imageView.strokeWidth = applyDimension(1.0f, DimensionUnit.DP)
            }
        }
    }
}
