package filters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters.ViewFactory.createGradientDrawable
import app.filters.dpToPixels
import app.filters.themeColor
import com.elmerio.models.BaseModel
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The filter chips of a FiltersView: one chip a filter, named by its label and drawn in the theme
 * colour while selected. A tap on a chip calls [itemCallback] with its filter; [onDataChanged]
 * runs after each [updateItems].
 */
class FiltersAdapter : RecyclerView.Adapter<FiltersAdapter.ChipHolder>() {

    private val items = ArrayList<BaseModel.Filter>()

    var itemCallback: ((BaseModel.Filter) -> Unit)? = null
    var onDataChanged: (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(filters: List<BaseModel.Filter>) {
        items.clear()
        items.addAll(filters)
        notifyDataSetChanged()
        onDataChanged?.invoke()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = (items[position].label ?: "").hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(ElmerioTextView(parent.context, null).apply {
        val padding = dpToPixels(8f)
        setPadding(padding * 2, padding, padding * 2, padding)
    })

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val filter = items[position]
        holder.chip.text = filter.label
        holder.chip.background = createGradientDrawable(
            strokeWidth = dpToPixels(1f),
            strokeColor = themeColor,
            cornerRadius = dpToPixels(50f).toFloat(),
            fillColor = if (filter.isSelected) themeColor else 0
        )
        holder.chip.setOnClickListener { itemCallback?.invoke(filter) }
    }

    class ChipHolder(val chip: ElmerioTextView) : RecyclerView.ViewHolder(chip)
}
