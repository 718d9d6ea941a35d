/*
 * Builds one full-width slide per photo, each a PhotosSliderView holding a center-cropped
 * ShapeableImageView, and binds it with the shared design, the photo's image and a tap that
 * reports its position. Callers fill photos and set design and onIndexClick; a bind reads all
 * three at that moment.
 */
package app.adapters

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.filters.loadImage
import app.home.ui.PhotosSliderView
import app.home.ui.PhotosSliderViewHolder
import com.elmerio.models.HomePageModel
import com.google.android.material.imageview.ShapeableImageView

/**
 * The slides of a home page photo slider (NestedListViewHolder's list), one a page; a slide's tap
 * gives its position to [onIndexClick].
 */
class IndexClickHandler : RecyclerView.Adapter<PhotosSliderViewHolder>() {
    /**
     * A null handler makes taps do nothing.
     */
    var onIndexClick: ((Int) -> Unit)? = null
    val photos = ArrayList<HomePageModel.PhotoItem>()
    var design: HomePageModel.PhotosSliderDesign? = null

    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosSliderViewHolder {
        val slide = PhotosSliderView(parent.context, 0)
        val image = ShapeableImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        slide.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Kept on the slide so onBindViewHolder can load into it; without it the bind's safe call
        // would load nothing.
        slide.sliderImage = image
        // Every slide has a fixed height of 180 dp converted to pixels and fills the list's width.
        slide.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPixels(180f))
        return PhotosSliderViewHolder(slide)
    }

    override fun onBindViewHolder(holder: PhotosSliderViewHolder, position: Int) {
        holder.theView.photosSliderDesign = design
        holder.theView.sliderImage?.loadImage(photos[position].image)
        // The listener captures the position passed to this bind.
        holder.theView.setOnClickListener { onIndexClick?.invoke(position) }
    }
}
