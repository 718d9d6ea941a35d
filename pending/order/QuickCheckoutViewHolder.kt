package order

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.AppSetting
import app.databinding.SelectableItemBindingBase
import app.dispatch.DispatchLambda
import app.storage.SchemaStore
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams

class QuickCheckoutViewHolder(val binding: SelectableItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

    var onCheckoutClick: ((@ParameterName(name = "quickCheckout") AppSetting.QuickCheckout?) -> Unit)? =
        null

    /**
     * Read once when the holder is built; later setting changes are not seen by this holder.
     */
    val quickCheckout: AppSetting.QuickCheckout? =
        SchemaStore(itemView.context).settings2.quickCheckout

    init {
        // Layout configuration
        itemView.apply {
            layoutParams = createLinearLayoutParams(
                width = LayoutSize.FILL, height = LayoutSize.WRAP
            )
        }
    }

    /**
     * Declared after init, so it is set up after the layout params are applied.
     */
    private val clickListener = DispatchLambda(this, 16)
}
