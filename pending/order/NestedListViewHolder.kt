/*
 * Hosts a nested list inside a full-width row. The holder creates its own NestedAdapter with
 * stable ids and attaches it to the row's RecyclerView at construction. The five callback slots
 * are public properties for the owning adapter to set.
 */
package order

import product.details.adapter.NestedAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NestedListBinding
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams

class NestedListViewHolder(binding: NestedListBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stable ids are switched on before the adapter is attached in init, so each item must keep a
     * consistent id.
     */
    private val adapter = NestedAdapter().apply { setHasStableIds(true) }

    var onAddClick: ((String, String) -> Unit)? = null
    var onRemoveClick: ((String) -> Unit)? = null
    var onQuantityChange: ((String) -> Unit)? = null
    var onOptionSelected: ((String, String) -> Unit)? = null
    var onPriceChange: ((String?, Double?) -> Unit)? = null

    init {
        binding.root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
        binding.recyclerView.adapter = adapter
    }
}
