/*
 * Holds a checkable option row's binding, reads the currency symbol once per holder and makes the
 * row span the list's width.
 */
package app.product.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckableOptionBinding
import app.filters.LayoutSize
import app.filters.createSize
import app.storage.UserCurrency

/** A row of an option's value list (OptionValuesAdapter2): its binding and the customer's currency symbol, which extra prices are shown in. */
class CurrencyViewHolder(val binding: CheckableOptionBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is read at construction, so a currency change shows only in holders created after it.
     */
    val currency: String = UserCurrency(binding.root.context).currencySymbol()

    init {
        // Inflated without a parent: the row spans the list.
        binding.root.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
