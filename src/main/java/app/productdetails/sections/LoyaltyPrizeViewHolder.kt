/*
 * Shows a product's loyalty prize points and reports a tap on the row with the prize's id.
 */
package app.productdetails.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyPrizeBinding
import com.elmerio.models.ProductDetails

/** The product page's loyalty prize row (ProductDetailsAdapter's ProductInfo kind): the points of the product's prize. */
class LoyaltyPrizeViewHolder(val binding: LoyaltyPrizeBinding) : RecyclerView.ViewHolder(binding.root) {

    /** A tap on the prize; the product page sets none. */
    var onRedeemPrizeClick: ((Long) -> Unit)? = null

    fun bind(product: ProductDetails) {
        // With no prize, bind returns before touching the views, so they keep what they last
        // showed.
        val prize = product.loyaltyPrize ?: return
        // Missing points show as 0, and a missing prize id is reported as 0L.
        binding.pointsView.text = "${prize.points ?: 0}"
        binding.root.setOnClickListener { onRedeemPrizeClick?.invoke(prize.id ?: 0L) }
    }
}
