package order

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.AppSetting
import com.elmerio.models.ProductDetails
import app.databinding.SelectableItemBindingBase
import app.filters.themeColor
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
        SchemaStore(itemView.context).getSettings2().quickCheckout

    init {
        // Layout configuration
        itemView.apply {
            layoutParams = createLinearLayoutParams(
                widthValue = LayoutSize.FILL, heightValue = LayoutSize.WRAP
            )
        }
    }

    /* The row's attention animation (DispatchLambda kind 16, AnimationRunnable) waits in pending/ with its dispatch file.
    /**
     * Declared after init, so it is set up after the layout params are applied.
     */
    private val clickListener = DispatchLambda(this, 16)
    */

    /** The product the quick order is for; a tap on the row hands it to [onQuickCheckoutClick]. */
    var product: ProductDetails? = null
    var onQuickCheckoutClick: ((ProductDetails) -> Unit)? = null
    val quickCheckoutCallback: (() -> Unit) = { product?.let { onQuickCheckoutClick?.invoke(it) } }

    /** Shows the store's quick order entry (its alert placeholder text, or its title). */
    fun bind() {
        binding.titleText.text = quickCheckout?.data?.buttonAlertPlaceholder ?: quickCheckout?.data?.title
        binding.titleText.setTextColor(themeColor)
        itemView.setOnClickListener {
            onCheckoutClick?.invoke(quickCheckout)
            quickCheckoutCallback()
        }
    }
}
