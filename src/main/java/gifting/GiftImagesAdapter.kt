package gifting

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.filters.loadImage
import com.elmerio.models.ImageModel

/**
 * The gifting sheet's pictures (its ContentAdapter): the store's pictures and those uploaded;
 * a tap chooses one ([labels]) and marks it, [subtitles] is told its position.
 */
class GiftImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val values: List<ImageModel> = ArrayList()
    var labels: ((ImageModel) -> Unit)? = null
    var subtitles: ((Int) -> Unit)? = null
    private var selected = -1

    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(dpToPixels(96f), dpToPixels(96f))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        image.loadImage(values[position].url)
        image.isSelected = position == selected
        image.alpha = if (selected == -1 || position == selected) 1f else 0.5f
        image.setOnClickListener {
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
            labels?.invoke(values[selected])
            subtitles?.invoke(selected)
        }
    }
}
