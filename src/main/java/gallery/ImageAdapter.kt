/*
 * Keeps its own list of files. With onAdd set, the adapter has one extra position, images.size,
 * drawn as an add icon; the lower positions are thumbnails loaded with Glide. A tap on a thumbnail
 * removes it where it now stands and reports a copy of what is left, along with the removed index.
 */
package gallery

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elmerio.views.widgets.ElmerioIcons
import java.io.File

/**
 * The images picked for an upload, as thumbnails; a tap removes one, and [onRemove] gets the list
 * left. [isFromGallery] tells images picked from the gallery from ones taken with the camera.
 * Once [onAdd] is set, a last cell (the add picture icon) calls it.
 */
class ImageAdapter(val isFromGallery: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val images = ArrayList<File>()
    var onRemove: ((ArrayList<File>, Int) -> Unit)? = null
    var onChange: ((ArrayList<File>, Int) -> Unit)? = null
    var onAdd: (() -> Unit)? = null

    fun submit(list: List<File>) {
        // Copying first keeps submit(images) from clearing its own input.
        val copy = ArrayList(list)
        images.clear()
        images.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size + if (onAdd != null) 1 else 0

    /**
     * Position images.size exists only while onAdd adds the extra cell.
     */
    override fun getItemViewType(position: Int): Int = if (position == images.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(if (viewType == 1) ElmerioIcons(parent.context, null).apply {
            // The cell is 160 raw pixels on each side.
            layoutParams = ViewGroup.LayoutParams(160, 160)
            gravity = Gravity.CENTER
            text = "\ueb2b"
        } else ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(160, 160)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 1) {
            holder.itemView.setOnClickListener { onAdd?.invoke() }
            return
        }
        // The application context ties the load to the app's lifecycle, not the screen's.
        Glide.with(holder.itemView.context.applicationContext).load(images[position]).into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener {
            // Uses the current position, not the one at bind, since earlier removals shift items;
            // it is NO_POSITION (-1) when the row is already leaving.
            val index = holder.bindingAdapterPosition
            if (index < 0) return@setOnClickListener
            images.removeAt(index)
            notifyItemRemoved(index)
            onRemove?.invoke(ArrayList(images), index)
        }
    }
}
