/*
 * An adapter that keeps its own list of slider photos, refills it whole in setData and redraws.
 * Each page is bound as a centre-cropped, full-size image loaded from the photo's image URL.
 */
package slider

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.filters.loadImage
import com.elmerio.models.HomePageModel

/** The pictures of a home page photo slider, one a page. */
class PhotosSliderAdapter : RecyclerView.Adapter<PhotosSliderAdapter.Holder>() {

    val items = arrayListOf<HomePageModel.PhotoItem>()

    fun setData(
        photos: ArrayList<HomePageModel.PhotoItem>?,
        design: HomePageModel.PhotosSliderDesign?,
        dimension: HomePageModel.ImageDimensionDesign?
    ) {
        items.clear()
        // A null photo list empties the slider.
        items.addAll(photos ?: arrayListOf())
        notifyDataSetChanged()
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        /**
         * Fills the parent in both directions, so each picture takes up a whole page.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Only the photo's image URL is read when binding; a recycled page loads the new URL into
        // the same view.
        holder.image.loadImage(items[position].image)
    }
}
