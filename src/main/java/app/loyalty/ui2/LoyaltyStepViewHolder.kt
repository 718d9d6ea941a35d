/*
 * Wraps a LoyaltyStepBinding, which is passed straight to ViewHolder as the item view.
 */
package app.loyalty.ui2

import androidx.recyclerview.widget.RecyclerView
import app.loyalty.views.LoyaltyStepBinding

class LoyaltyStepViewHolder(val binding: LoyaltyStepBinding) :
    RecyclerView.ViewHolder(binding) {

}
