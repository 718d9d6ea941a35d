/*
 * Flattens an order's lines into one text row per chosen option. At the same index it keeps the
 * line each row came from, so a tap can report both the option and its line.
 */
package cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.SelectedOption
import com.elmerio.views.widgets.ElmerioTextView

/** The chosen options of a cart line, one chip of text each ("name: value"); a tap goes to [onItemClick]. */
class OptionSummaryAdapter(private val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is public and mutable. Rows added to it without going through submitList have no
     * matching entry in groups.
     */
    val items = ArrayList<SelectedOption>()
    var onItemClick: ((SelectedOption) -> Unit)? = null

    /** An order's options (the order details' kind 1): each option's row opens its group's options (the line's sheet). */
    var onOptionsClick: ((com.elmerio.models.OrderProduct) -> Unit)? = null

    /** The group (an order's line) of each row. */
    private val groups = ArrayList<com.elmerio.models.OrderProduct>()

    /** The order's options, one row for each option of each group, as "name: value". */
    fun submitList(groups: List<com.elmerio.models.OrderProduct>) {
        items.clear()
        this.groups.clear()
        // Lines with null options add no rows. For example, line A with two options, line B with
        // none and line C with one give three rows, whose groups are A, A and C; each row's id is
        // its line's id.
        groups.forEach { group ->
            group.options?.forEach {
                items.add(SelectedOption(id = group.id, name = it.name, valueName = order.ui.OrderProductUtils.formatOptionValue(it)))
                this.groups.add(group)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ElmerioTextView(parent.context, null).apply { setPadding(8, 4, 8, 4) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = items[position]
        (holder.itemView as ElmerioTextView).text = "${option.name}: ${option.valueName}"
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(option)
            // getOrNull skips onOptionsClick for a row that has no stored line. The position used
            // is the one captured when the row was bound.
            groups.getOrNull(position)?.let { group -> onOptionsClick?.invoke(group) }
        }
    }
}
