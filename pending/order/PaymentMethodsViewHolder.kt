/*
 * Gives a payment methods row full-width, wrap-height layout params and keeps an OfferAdapter of
 * item type 2, switched to stable ids in init.
 */
package order

import product.details.adapter.OfferAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentMethodsBinding
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams

class PaymentMethodsViewHolder(val binding: PaymentMethodsBinding) : RecyclerView.ViewHolder(binding.root) {

    private val itemsAdapter = OfferAdapter(itemType = 2)

    init {
        itemsAdapter.setHasStableIds(true)

        binding.root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }
}
