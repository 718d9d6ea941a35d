package order

import product.details.adapter.OfferAdapter
import adapters.MultiTypeListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseOfferBinding
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams

class CardListViewHolder(private val binding: BaseOfferBinding) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((String) -> Unit)? = null
    /**
     * The multi-type adapter shares this list, so changes to it show up in the adapter.
     */
    private val items = ArrayList<Any>()
    private val itemsAdapter = MultiTypeListAdapter(items).apply { setHasStableIds(true) }
    /**
     * Both adapters enable stable ids before being attached, which RecyclerView requires.
     */
    private val secondaryAdapter = OfferAdapter(itemType = 2).apply { setHasStableIds(true) }

    init {
        val root = binding.root

        root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL, height = LayoutSize.WRAP
        )
    }
}
