/*
 * An adapter that keeps its own list of product images plus two display flags, all set together by
 * setImages, which then redraws the whole list. The flags are read when holders are built, and
 * each bind loads one image URL and sets the tap callback for that image.
 */
package product.details.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.filters.loadImage
import com.elmerio.models.ProductDetails

/**
 * The pictures of one product, side by side in a snapping list (the product card's image slider):
 * each fills the list's width; a tap on any reports to [onImageClick].
 */
class ProductImagesAdapter : RecyclerView.Adapter<ProductImagesAdapter.ImageHolder>() {

    private val images = ArrayList<ProductDetails.Image>()
    /**
     * Both flags are read only in onCreateViewHolder, so they shape views as they are created.
     */
    private var centerCrop = false
    private var isCarousel = false

    var onImageClick: ((ProductDetails.Image) -> Unit)? = null

    /** Replaces the pictures; [centerCrop] crops them to fill, [isCarousel] gives each the list's full width. */
    fun setImages(images: List<ProductDetails.Image>, centerCrop: Boolean, isCarousel: Boolean) {
        this.images.clear()
        this.images.addAll(images)
        this.centerCrop = centerCrop
        this.isCarousel = isCarousel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ImageView(parent.context).apply {
            // Without the carousel flag the width follows the image; the height always fills the
            // list.
            layoutParams = RecyclerView.LayoutParams(
                if (isCarousel) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        })

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = images[position]
        holder.view.loadImage(image.url)
        // Captures this position's image, so a recycled view reports the image it shows now; while
        // onImageClick is null, taps are ignored.
        holder.view.setOnClickListener { onImageClick?.invoke(image) }
    }

    /** One picture. */
    class ImageHolder(val view: ImageView) : RecyclerView.ViewHolder(view)
}
