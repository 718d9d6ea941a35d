package app.filters

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.elmerio.R
import java.util.Locale

/**
 * Loads an image into the given ImageView using Glide.
 *
 * Supports optional URL, placeholder resource, and fallback drawable.
 * SVG URLs are loaded as a PictureDrawable.
 *
 * @param url Optional image URL to load.
 * @param placeholderResId Optional drawable resource ID to show if the URL is null.
 * @param fallbackDrawable Optional direct drawable fallback if others are unavailable.
 */
fun ImageView.loadImage(
    url: String? = null,
    @DrawableRes placeholderResId: Int? = null,
    fallbackDrawable: Drawable? = null
) {

    // SVG detection is a case-insensitive substring test, so a URL with ".svg" anywhere, including
    // in a query string, takes this path.
    if (url?.lowercase(Locale.ROOT)?.contains(".svg") == true) {
        // The application context keeps the request from being tied to the view's activity
        // lifecycle.
        Glide.with(this.context.applicationContext)
            .`as`(PictureDrawable::class.java)
            .load(url)
            .dontTransform()
            .dontAnimate()
            .into(this)
        return
    }


    // Load the URL, else the placeholder resource, else the fallback drawable, else the default
    // placeholder; the default placeholder also shows while a URL loads
    Glide.with(this.context.applicationContext)
        .load(url ?: placeholderResId ?: fallbackDrawable ?: R.drawable.placeholder_product)
        .placeholder(R.drawable.placeholder_product)
        .dontTransform()
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

/**
 * A null url goes to Glide as-is, and the listener then decides the placeholder and scale type.
 */
fun ShapeableImageView.loadRoundedImage(url: String?, fitXY: Boolean = false) {
    Glide.with(this.context.applicationContext)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .listener(ImageLoadListener(this, fitXY))
        .dontAnimate()
        .into(this)
}

fun AppCompatImageView.loadImageOrSvg(source: String) {
    // Uses the same SVG substring test as loadImage.
    if (source.lowercase(Locale.ROOT).contains(".svg")) {
        Glide.with(this.context.applicationContext)
            .`as`(PictureDrawable::class.java)
            .load(source)
            .dontTransform()
            .dontAnimate()
            .into(this)
    } else {
        Glide.with(this.context.applicationContext)
            .load(source)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(this)
    }
}

/**
 * Arguments are given in right-to-left layout terms; under an English locale the left and right
 * values are mirrored.
 */
fun ShapeableImageView.setCornerRadii(
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float
) {
    // Swap the left and right corners when the locale language is English
    // Get current shape appearance model builder

    if (Locale.getDefault().language == "en") {
        // Starting from the existing model keeps any corner or edge settings this call does not
        // change.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder().apply {
            // topLeft
            setTopLeftCorner(CornerFamily.ROUNDED, topRight) // reversed

            // topRight
            setTopRightCorner(CornerFamily.ROUNDED, topLeft) // reversed

            // bottomRight
            setBottomRightCorner(CornerFamily.ROUNDED, bottomLeft) // reversed

            // bottomLeft
            setBottomLeftCorner(CornerFamily.ROUNDED, bottomRight) // reversed
        }.build()
    } else {
        shapeAppearanceModel = shapeAppearanceModel.toBuilder().apply {
            // topLeft
            setTopLeftCorner(CornerFamily.ROUNDED, topLeft)

            // topRight
            setTopRightCorner(CornerFamily.ROUNDED, topRight)

            // bottomRight
            setBottomRightCorner(CornerFamily.ROUNDED, bottomRight)

            // bottomLeft
            setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft)
        }.build()
    }
}


/**
 * Corners that are not passed are set to 0, meaning square; they are not left as they were.
 */
fun ShapeableImageView.setCornerRadiiWithDefaults(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f,
) {
    setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
}
