/*
 * Sets up a photo list with fixed size, a ten-view cache and nested scrolling off. Spacing is
 * built from 8 dp and 6 dp pixel values.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import homepage.SquareImagesAdapter as PhotoAdapter
import app.databinding.ListItemBindingBase2
import app.decorations.SpacingItemDecoration
import app.filters.dpToPixels

class PhotoListViewHolder(val binding: ListItemBindingBase2) : RecyclerView.ViewHolder(binding.root) {
    var itemClickListener: ((Int) -> Unit)? = null
    /**
     * Stable ids are set before the list attaches the adapter, because RecyclerView rejects that
     * change once observers are registered.
     */
    val adapter = PhotoAdapter().apply { setHasStableIds(true) }

    init {
        val size = dpToPixels(8.0f)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            isNestedScrollingEnabled = false
            adapter = this@PhotoListViewHolder.adapter
            val edgeSize = dpToPixels(6.0f)
            addItemDecoration(SpacingItemDecoration(size, size, edgeSize, edgeSize))
        }
    }
}
