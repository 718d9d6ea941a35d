/*
 * Sets up a full-width, wrap-height row that owns an item list, an OrderItemsAdapter created over
 * that list, and a second OfferAdapter of item type 2. Both adapters use stable ids, and the
 * callback properties are left for the owning adapter to assign.
 */
package order

import product.details.adapter.OfferAdapter
import product.details.adapter.OrderItemsAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderItemsBinding
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams

class OrderItemsViewHolder(val binding: OrderItemsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Declared before itemsAdapter because property initializers run in order, and that adapter is
     * built over this list.
     */
    private val items = ArrayList<Any>()
    private val itemsAdapter = OrderItemsAdapter(items).apply { setHasStableIds(true) }
    private val secondaryAdapter = OfferAdapter(itemType = 2).apply { setHasStableIds(true) }

    var onAddClick: ((String, String) -> Unit)? = null
    var onRemoveClick: ((String) -> Unit)? = null
    var onOptionSelected: ((String, String) -> Unit)? = null
    var onPriceChange: ((String?, Double?) -> Unit)? = null

    init {
        binding.root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }
}
