package app.productoptions.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionSectionBinding
import app.filters.LayoutSize
import app.filters.createSize
import com.elmerio.models.ProductOption

class OptionSectionViewHolder(
    val binding: OptionSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives the newly selected value first, then the previously selected one.
     */
    var onSelectionChanged:
            ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    init {
        // Fills the parent's width and wraps its content height, so each section spans the list.
        binding.root.layoutParams = createSize(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }
}
