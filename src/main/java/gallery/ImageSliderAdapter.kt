/*
 * Binds each address to a full-size picture, scaled to fit whole and loaded through loadImage;
 * submitList swaps in a copy of the addresses and redraws every page.
 */
package gallery

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.filters.loadImage

/**
 * A product's pictures by address in a row (the zoomed image slider's main list), each the list's
 * full width: a tap on a picture reports its position to [onClick] and, with its address, to
 * [onThumbnailSelected].
 */
class ImageSliderAdapter : RecyclerView.Adapter<ImageSliderAdapter.PictureHolder>() {

    var items = ArrayList<String>()
    var onClick: ((Int) -> Unit)? = null
    var onThumbnailSelected: ((Int, String) -> Unit)? = null

    /** Shows the pictures at [urls]. */
    fun submitList(urls: List<String>) {
        // A new list, so later changes to urls do not reach the adapter.
        items = ArrayList(urls)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PictureHolder(ImageView(parent.context).apply {
        // Fills the list both ways, so each page shows one picture.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: PictureHolder, position: Int) {
        val url = items[position]
        holder.image.loadImage(url)
        // A screen reader announces the address.
        holder.image.contentDescription = url
        holder.image.setOnClickListener {
            // position is the one at bind: a tap on the third picture gives onClick(2), then
            // onThumbnailSelected(2, its address).
            onClick?.invoke(position)
            onThumbnailSelected?.invoke(position, url)
        }
    }

    /** One picture. */
    class PictureHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
