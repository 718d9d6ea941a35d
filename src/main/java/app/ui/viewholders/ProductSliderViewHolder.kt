/*
 * Holds an offer card with a horizontal list of payment images and a bank logo. The constructor
 * loads language words, sets up the nested list with 3dp spacing and a stable-id OfferAdapter, and
 * shows the discount label; bind then sets the logo and replaces the list's items with the offer's
 * payments.
 */
package app.ui.viewholders

import app.databinding.OfferCardBinding
import decoration.SpacingItemDecoration
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.dpToPixels
import app.storage.LanguageWordsLoader
import product.details.adapter.OfferAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.filters.loadImage
import com.elmerio.models.OfferModel
import order.ivBankLogo
import order.tvDiscountValue

class ProductSliderViewHolder(val binding: OfferCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val imageAdapter = OfferAdapter(0)


    init {
        LanguageWordsLoader(binding.root.context, 1).loadWords()
        // Set before the adapter is attached below, since RecyclerView refuses to change stable
        // ids once the adapter has observers.
        imageAdapter.setHasStableIds(true)


        binding.bottomLayout.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)

        // Setup RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    horizontal = 3f.dpToPixels(),
                    vertical = 3f.dpToPixels()
                )
            )
            adapter = imageAdapter
        }

        binding.tvDiscountValue.apply {
            visibility = View.VISIBLE
        }
    }

    /** A bank offer of the offers' grid (OfferAdapter kind 1): its bank's logo and its payment methods. */
    fun bind(offer: OfferModel) {
        binding.ivBankLogo.loadImage(offer.details?.logo)
        // Null details or payments leave the list empty.
        imageAdapter.updateItems(offer.details?.payments.orEmpty())
    }
}
