package actions

import android.view.View
import app.product.options.ProductOptionsViewHolder
import app.viewholders.DiscountCouponViewHolder
import com.elmerio.models.CartModel
import com.elmerio.models.ProductDetails

/**
 * A cart row's action by [kind]: 20 a line's delete icon (its remove, asked to be confirmed), 22
 * the loyalty row's action (sending the exchanged prize back when there is one, else exchanging
 * points).
 */
class ActionClickListener(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            20 -> {
                val holder = first as ProductOptionsViewHolder
                val details = second as ProductDetails
                holder.onProductDelete?.invoke(details.id.toInt(), (details.productId ?: 0L).toInt(), holder.bindingAdapterPosition, details.quantity ?: 0)
            }
            else -> {
                val holder = second as DiscountCouponViewHolder
                if ((first as CartModel.LoyaltyProgram?)?.prize != null) holder.onLoyaltyRedeemClick?.invoke()
                else holder.onLoyaltyClick?.invoke()
            }
        }
    }
}
