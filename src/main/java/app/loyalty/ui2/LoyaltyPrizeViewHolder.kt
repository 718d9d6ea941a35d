/*
 * Wraps a LoyaltyPrizeBinding, which is passed straight to ViewHolder as the item view.
 */
package app.loyalty.ui2

import androidx.recyclerview.widget.RecyclerView
import app.loyalty.views.LoyaltyPrizeBinding

class LoyaltyPrizeViewHolder(val binding: LoyaltyPrizeBinding) :
    RecyclerView.ViewHolder(binding) {

}
