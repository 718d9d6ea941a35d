/*
 * Handles a click on a single-select value. It casts both items to option values, moves the
 * selected flag from the old one to the new one, and rebuilds the owner's title from the option.
 * It then redraws the list and reports the pair to onItemClick; any exception from those steps is
 * printed.
 */
package app.productoptions.ui

import com.elmerio.models.ProductOption

class SingleSelectItemClick(
    private val owner: OptionValuesView,
    private val option: ProductOption,
) : (Any?, Any?) -> Unit {

    override fun invoke(newItem: Any?, oldItem: Any?) {
        (newItem as ProductOption.OptionValue).let { newValue ->

            val oldValue = oldItem as ProductOption.OptionValue

            try {
                oldValue.isSelected = false
                newValue.isSelected = true

                owner.titleView.text =
                    OptionValuesView.formatTitle(option)

                owner.adapter.notifyDataSetChanged()
                owner.onItemClick?.invoke(newValue, oldValue)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
