/*
 * Keeps its own copy of the filters: updateItems replaces them all, redraws every chip, then runs
 * onDataChanged. Each bind styles the chip from the filter's selection and routes its tap through
 * the holder's callback to itemCallback.
 */
package filters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FilterChoiceBinding
import filterlist.FilterChoiceViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.filters.ViewFactory.createGradientDrawable
import app.filters.dpToPixels
import app.filters.themeColor
import com.elmerio.models.BaseModel

/**
 * The filter chips of a FiltersView: one chip a filter, named by its label and drawn in the theme
 * colour while selected. A tap on a chip calls [itemCallback] with its filter; [onDataChanged]
 * runs after each [updateItems].
 */
class FiltersAdapter : RecyclerView.Adapter<FilterChoiceViewHolder>() {

    private val items = ArrayList<BaseModel.Filter>()

    var itemCallback: ((BaseModel.Filter) -> Unit)? = null
    var onDataChanged: (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(filters: List<BaseModel.Filter>) {
        items.clear()
        items.addAll(filters)
        // No diff is made, so all chips redraw; onDataChanged then sees the new size.
        notifyDataSetChanged()
        onDataChanged?.invoke()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Filters with the same label, or with none, share an id; RecyclerView uses these ids only
     * when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long = (items[position].label ?: "").hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterChoiceViewHolder(FilterChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FilterChoiceViewHolder, position: Int) {
        val filter = items[position]
        val chip = holder.binding.chip
        chip.text = filter.label
        // A 1 dp outline and 50 dp corners in the theme colour, filled with that colour when
        // selected and with colour 0 (transparent) otherwise.
        chip.background = createGradientDrawable(
            strokeWidth = dpToPixels(1f),
            strokeColor = themeColor,
            cornerRadius = dpToPixels(50f).toFloat(),
            fillColor = if (filter.isSelected) themeColor else 0
        )
        // Replaced on each bind, so a recycled holder reports only its latest filter; a null
        // choice goes nowhere.
        holder.callback = { chosen -> chosen?.let { itemCallback?.invoke(it) } }
        chip.setOnClickListener { holder.callback?.invoke(filter) }
    }
}
