package order

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferHeaderItemBase
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams
import com.elmerio.models.OfferModel

class PlainViewHolder(val binding: OfferHeaderItemBase) : RecyclerView.ViewHolder(binding.root) {
    init {
        val root = binding.root
        // Linear layout params are used, so the parent must be a LinearLayout-based container.
        root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }

    /** An offer of the other offers' row that gives no product: its header alone. */
    fun bind(offer: OfferModel) = binding.paramOfferHeader.bindHeader(offer)
}
