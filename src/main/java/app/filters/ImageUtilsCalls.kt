/*
 * Forwards object-style calls to the package's loadImage and setCornerRadii extensions and adds
 * nothing of its own. The extension at the end is picked only by calls that name backgroundColor,
 * because a member function wins over an extension whenever both fit.
 */
package app.filters

import android.graphics.drawable.GradientDrawable
import android.graphics.Color
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView

/** The image helpers of this package called through an object, as the loyalty header calls them. */
object ImageUtils {
    /**
     * Inside the object, view.setCornerRadii resolves to the ShapeableImageView extension rather
     * than back to this method, because it is called on view as the receiver.
     */
    fun setCornerRadii(view: ShapeableImageView, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        view.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)

    fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

    /** The same, under the names the bank offers' row gives (a wider type keeps the calls by position on the one above). */
    fun loadImage(view: ImageView, imageUrl: Any?) = view.loadImage(imageUrl?.toString())

    /** The same with [defaultImage] when the picture has none (an order line's card). */
    fun loadImage(imageView: ImageView, url: String?, defaultImage: android.graphics.drawable.Drawable?) =
        imageView.loadImage(url, fallbackDrawable = defaultImage)
}

/** [ViewFactory.createGradientDrawable] with the fill named backgroundColor, as the loyalty header names it. */
fun ViewFactory.createGradientDrawable(
    strokeWidth: Int = 0,
    strokeColor: Int = Color.WHITE,
    cornerRadius: Float = 0f,
    backgroundColor: Int,
): GradientDrawable = createGradientDrawable(strokeWidth, strokeColor, cornerRadius, backgroundColor)

