package app.productoptions.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionSectionBinding
import app.filters.LayoutSize
import app.filters.createSize
import app.product.options2.OptionValuesAdapter2
import com.elmerio.models.ProductOption

class OptionSectionViewHolder(
    val binding: OptionSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives the newly selected value first, then the previously selected one.
     */
    var onSelectionChanged:
            ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    /** The value chosen in the values sheet of a folded option (SingleSelectBottomSheetPick). */
    var selected = ProductOption.OptionValue()

    /** Receives the value chosen in the list (a radio option's row). */
    var onOptionChanged: ((ProductOption.OptionValue) -> Unit)? = null

    /** The option's values, one row each. */
    val adapter = OptionValuesAdapter2().apply { setHasStableIds(true) }

    init {
        // Fills the parent's width and wraps its content height, so each section spans the list.
        binding.root.layoutParams = createSize(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
        binding.rvOptions.adapter = adapter
    }
}
