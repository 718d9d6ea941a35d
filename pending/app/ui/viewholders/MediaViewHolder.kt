/*
 * Row holder for a MediaItemBinding whose two callbacks start as null and are set by whoever binds
 * the row.
 */
package app.ui.viewholders

import app.databinding.MediaItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductDetails

class MediaViewHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives a URL and its image type; VideoClickAction calls it with an image's video URL.
     */
    var onMediaClick: ((String, ProductDetails.ImageType)-> Unit)? = null
    var onItemClick: ((Any?) -> Unit)? = null

}
