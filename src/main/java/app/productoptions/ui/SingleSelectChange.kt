/*
 * Moves the selection in a single-select view from the previous value to the clicked one. It then
 * redraws the title and the list and reports both values through onItemClick.
 */
package app.productoptions.ui

import com.elmerio.models.ProductOption

class SingleSelectChange(
    private val owner: SingleSelectOptionView,
    private val option: ProductOption,
) : (Any?, Any?) -> Unit {

    override fun invoke(newItem: Any?, oldItem: Any?) {
        (newItem as ProductOption.OptionValue).let { newSelected ->

            val previousSelected = oldItem as ProductOption.OptionValue

            // Cleared before the new flag is set, so clicking the current value again leaves it
            // selected.
            previousSelected.isSelected = false
            newSelected.isSelected = true

            owner.titleView.text =
                SingleSelectOptionView.formatTitle(option)

            owner.adapter.notifyDataSetChanged()

            owner.onItemClick?.invoke(
                newSelected,
                previousSelected
            )
        }
    }
}
