package gallery

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * The images picked for an upload, as thumbnails; a tap removes one, and [onRemove] gets the list
 * left. [isFromGallery] tells images picked from the gallery from ones taken with the camera.
 */
class ImageAdapter(val isFromGallery: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val images = ArrayList<File>()
    var onRemove: ((ArrayList<File>, Int) -> Unit)? = null
    var onChange: ((ArrayList<File>, Int) -> Unit)? = null

    fun submit(list: List<File>) {
        val copy = ArrayList(list)
        images.clear()
        images.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(160, 160)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageURI(Uri.fromFile(images[position]))
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index < 0) return@setOnClickListener
            images.removeAt(index)
            notifyItemRemoved(index)
            onRemove?.invoke(ArrayList(images), index)
        }
    }
}
