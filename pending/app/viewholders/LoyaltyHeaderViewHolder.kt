package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartHeaderBinding
import app.filters.LayoutSize
import app.filters.createRelativeLayoutParams
import app.storage.LanguageWordsLoader
import app.storage.UserCurrency
import com.elmerio.models.LanguageWords

/**
 * Header row for the loyalty cart list, filling the width and wrapping its height.
 */
class LoyaltyHeaderViewHolder(val binding: CartHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()
    val itemStyler = UserCurrency(binding.root.context)

    init {
        binding.root.layoutParams = createRelativeLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    /**
     * Currency is read once from the styler on first use through kind 0, then cached.
     */
    val currency by lazy(LambdaDispatch(this, 0))
}
