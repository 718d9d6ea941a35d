/*
 * Glide listener that puts the image into a ShapeableImageView itself and picks a scale type from
 * AppThemeConfig. A failed load shows the product placeholder centered inside the view. A
 * successful load picks the scale type from the product cell and details styles.
 */
package app.filters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.R
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellImageType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductDetailsImageSize

// -----------------------
// Custom Glide Listener
// -----------------------
class ImageLoadListener(
    private val imageView: ShapeableImageView,
    private val fitXY: Boolean
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageResource(R.drawable.placeholder_product)
        // Returning true tells Glide the failure is handled, so the target does not apply its own
        // error drawable over this placeholder.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        // Full cell images crop to fill the view. They stretch with FIT_XY instead when fitXY is
        // set and the details size is Normal. Any other cell image type fits centered.
        imageView.scaleType =
            if (AppThemeConfig.productCellStyle.imageType == ProductCellImageType.Full) {
                if (fitXY && AppThemeConfig.productDetailsStyle.imageSize == ProductDetailsImageSize.Normal)
                    ImageView.ScaleType.FIT_XY
                else
                    ImageView.ScaleType.CENTER_CROP
            } else ImageView.ScaleType.FIT_CENTER

        imageView.setImageDrawable(resource)

        return true
    }

}
