/*
 * A list adapter for a section's category entries. Each bind loads the entry's image and title,
 * then sets a click listener that hands the entry to the adapter's callback.
 */
package app.categoryadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.category.holders.SimpleViewHolder
import app.databinding.CardImageBinding
import app.filters.loadImage
import com.elmerio.models.CustomCategoriesModel.CategorySettings

/** The entries of a grid (or slider) section of the custom categories design; a tap reaches [onCategoryClick]. */
open class GridCategoryAdapter(itemsSource: DiffUtil.ItemCallback<CategorySettings>) :
    ListAdapter<CategorySettings, SimpleViewHolder>(itemsSource) {

    /**
     * Copied into each holder at bind time, so a callback set later reaches only the rows bound
     * after it is set.
     */
    var onCategoryClick: ((CategorySettings) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleViewHolder(CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val entry = getItem(position)
        holder.binding.image.loadImage(entry.image)
        holder.binding.title.text = entry.title
        holder.onCategoryClick = onCategoryClick
        // The listener captures the entry bound at this position, so a click reports the item as
        // it was last bound.
        holder.itemView.setOnClickListener { holder.onCategoryClick?.invoke(entry) }
    }
}
