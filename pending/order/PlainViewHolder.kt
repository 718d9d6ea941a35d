package order

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferHeaderItemBase
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams

class PlainViewHolder(val binding: OfferHeaderItemBase) : RecyclerView.ViewHolder(binding.root) {
    init {
        val root = binding.root
        // Linear layout params are used, so the parent must be a LinearLayout-based container.
        root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }
}
