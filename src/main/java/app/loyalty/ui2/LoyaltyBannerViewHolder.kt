/*
 * Keeps a brand-item binding and the list adapter it belongs to, adding nothing else to
 * RecyclerView.ViewHolder.
 */
package app.loyalty.ui2

import adapters.MultiTypeListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrandItemBinding

class LoyaltyBannerViewHolder(
    val adapter: MultiTypeListAdapter,
    val binding: BrandItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {


}
