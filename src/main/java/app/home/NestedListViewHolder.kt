/*
 * Wraps a slider binding whose list uses an IndexClickHandler adapter, fixed size, a ten-view
 * cache and page snapping. itemClickListener starts null and is only stored here.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapters.IndexClickHandler
import app.databinding.SliderIndicatorBindingBase

class NestedListViewHolder(val binding: SliderIndicatorBindingBase) : RecyclerView.ViewHolder(binding.root) {
    var itemClickListener: ((Any?) -> Unit)? = null
    val adapter = IndexClickHandler()

    init {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(10)

        // PagerSnapHelper is attached to the list after the adapter is set.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }
}
