package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartLoyaltyBinding
import app.filters.LayoutSize
import app.filters.createRelativeLayoutParams
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

/**
 * The cart's loyalty row (CartItemsAdapter binds it); it spans the width and wraps its height.
 */
class LoyaltyItemViewHolder(val binding: CartLoyaltyBinding) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()

    var onLoyaltyClick: (() -> Unit)? = null
    var onLoyaltyRedeemClick: (() -> Unit)? = null

    init {
        binding.root.layoutParams = createRelativeLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }
}
