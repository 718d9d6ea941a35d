package order

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.AppSetting
import com.elmerio.models.ProductDetails
import app.databinding.SelectableItemBindingBase
import app.filters.setOnClick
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

    /**
     * Declared after init, so it is set up after the layout params are applied.
     */
    // DispatchLambda kind 16 (app/dispatch, a dispatch file over library classes that stays out):
    // the row's order-placed animation starts half a second later.
    private val clickListener: () -> Unit = { Handler(Looper.getMainLooper()).postDelayed(AnimationRunnable(this, 0), 500L) }

    /** The product the quick order is for; a tap on the row hands it to [onQuickCheckoutClick]. */
    var product: ProductDetails? = null
    var onQuickCheckoutClick: ((ProductDetails) -> Unit)? = null
    /** The row's animation once a quick order is placed (the adapter exposes it to the page). */
    val quickCheckoutCallback: (() -> Unit) get() = clickListener

    /** Shows the store's quick order entry (its alert placeholder text, or its title). */
    fun bind() {
        binding.titleText.text = quickCheckout?.data?.buttonAlertPlaceholder ?: quickCheckout?.data?.title
        binding.titleText.setTextColor(themeColor)
        onCheckoutClick = { product?.let { onQuickCheckoutClick?.invoke(it) } }
        itemView.setOnClick(QuickCheckoutClickListener(this))
    }
}

/* The quick order row's views under the names its animation (AnimationRunnable) gives them. */
internal val SelectableItemBindingBase.tvOrderNow get() = titleText
internal val SelectableItemBindingBase.ivSuccess get() = maliconsIcon
