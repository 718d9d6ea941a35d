package app.categories2

import androidx.recyclerview.widget.RecyclerView
import app.categoryadapters.CategoryListAdapter
import app.databinding.CartSummaryBaseBinding
import app.decorations.SpacingItemDecoration
import app.filters.dpToPixels
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

class SliderViewHolder(val binding: CartSummaryBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Words are loaded once, when the holder is created, not on each bind.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).getLanguageWords()
    val adapter = CategoryListAdapter()
    var onItemClick: ((Long?) -> Unit)? = null
    init {
        // Existing decorations are removed first so that only one spacing decoration is ever
        // attached.
        binding.listView.let { rv ->
            while (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }
            rv.adapter = adapter
            val largeSpacingPx = dpToPixels(10f)
            // Only right-hand spacing of 10 dp is added, separating items in the list.
            rv.addItemDecoration( SpacingItemDecoration(
                spaceDp = 0, rightDp = largeSpacingPx, topDp = 0, bottomDp = 0))
        }
    }
}
