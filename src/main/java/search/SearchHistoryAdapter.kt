package search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlainItemBinding
import app.filters.setOnClick
import app.loyalty.items.PlainItemHolder

/**
 * The search history's entries as rounded texts (MultiTypeListAdapter's mode 7, still in
 * pending/ with its other modes): a tap hands the query to [onItemClicked].
 */
class SearchHistoryAdapter : RecyclerView.Adapter<PlainItemHolder>() {

    val items = ArrayList<String>()
    var onItemClicked: ((String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlainItemHolder(PlainItemBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: PlainItemHolder, position: Int) {
        val item = items[position]
        holder.binding.label.text = item
        holder.binding.root.setOnClick { onItemClicked?.invoke(item) }
    }
}
