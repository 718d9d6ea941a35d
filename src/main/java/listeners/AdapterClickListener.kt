/*
 * Moves a product image adapter's selection to the tapped row's stored position.
 */
package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ProductImagesAdapter

/**
 * A row's tap in an adapter, by [kind]: 1 is a thumbnail of the zoom sheet (ProductImagesAdapter),
 * which becomes the chosen one and is handed to its onImageSelected with its [position].
 */
class AdapterClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        (adapter as ProductImagesAdapter).run {
            val previous = selectedPosition
            selectedPosition = position
            // Rebinding the old row and then the new one moves the highlight; going from 2 to 5
            // redraws rows 2 and 5.
            notifyItemChanged(previous)
            notifyItemChanged(position)
            // getOrNull passes null rather than throwing when the position is past the images.
            onImageSelected?.invoke(position, images.getOrNull(position))
        }
    }
}
