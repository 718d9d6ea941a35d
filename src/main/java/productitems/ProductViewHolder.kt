/*
 * Wraps an item_product binding and, when it is built, reads the language words and the stored
 * currency symbol once for the holder, using the root view's context.
 */
package productitems

import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProductBinding
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

/**
 * A product's row of a products list with a footer (MultiTypeAdapter mode 2), with the words and
 * the currency symbol its price is shown in.
 */
class ProductViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()
    /**
     * Falls back to "SAR" when the "current_symbol" preference has never been saved.
     */
    val currency: String? = PreferenceManager.getDefaultSharedPreferences(binding.root.context).getString("current_symbol", "SAR")

    init {
        // Full width and content height, replacing whatever layout params the inflated root had.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
