package adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filters.AppThemeConfig
import app.filters.ViewFactory
import app.filters.dpToPixels
import com.elmerio.R

/**
 * The dots of a PagerIndicator, one per page (items are the page indices); the dot of the
 * selected page takes the accent colour, the others the disabled colour.
 */
class IndicatorAdapter : RecyclerView.Adapter<IndicatorAdapter.DotHolder>() {

    val items = ArrayList<Int>()

    private var selectedPosition = 0

    /** Marks the dot at [position] as the selected page's. */
    fun setSelectedItemPosition(position: Int) {
        if (position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotHolder {
        val size = dpToPixels(8f)
        return DotHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
        })
    }

    override fun onBindViewHolder(holder: DotHolder, position: Int) {
        val context = holder.itemView.context
        val color = if (position == selectedPosition) AppThemeConfig.accentColor
        else ContextCompat.getColor(context, R.color.disabled)
        holder.itemView.background = ViewFactory.createGradientDrawable(
            cornerRadius = dpToPixels(4f).toFloat(), fillColor = color
        )
    }

    /** One dot. */
    class DotHolder(view: View) : RecyclerView.ViewHolder(view)
}
