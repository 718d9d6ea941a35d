package cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.SelectedOption
import com.elmerio.views.widgets.ElmerioTextView

/** The chosen options of a cart line, one chip of text each ("name: value"); a tap goes to [onItemClick]. */
class OptionSummaryAdapter(private val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<SelectedOption>()
    var onItemClick: ((SelectedOption) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ElmerioTextView(parent.context, null).apply { setPadding(8, 4, 8, 4) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = items[position]
        (holder.itemView as ElmerioTextView).text = "${option.name}: ${option.valueName}"
        holder.itemView.setOnClickListener { onItemClick?.invoke(option) }
    }
}
