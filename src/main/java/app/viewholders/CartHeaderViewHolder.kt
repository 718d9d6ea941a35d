/*
 * Builds the cart header holder: language words and a UserCurrency are created with it, its root
 * fills the width and wraps its height, and the currency text comes lazily through LambdaDispatch.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartHeaderBinding
import app.filters.LayoutSize
import app.filters.createRelativeLayoutParams
import app.storage.LanguageWordsLoader
import app.storage.UserCurrency
import com.elmerio.models.LanguageWords

/**
 * Header row of the cart list (its item count and total), filling the width and wrapping its height.
 */
class CartHeaderViewHolder(val binding: CartHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * load() reuses the shared parsed words while the stored JSON is unchanged, so many holders do
     * not reparse it.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()
    val itemStyler = UserCurrency(binding.root.context)

    init {
        binding.root.layoutParams = createRelativeLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    /**
     * Currency is read once from the styler on first use (LambdaDispatch kind 0), then cached.
     */
    val currency by lazy { LambdaDispatch(this, 0)() as String }
}
