/*
 * Holds a nested category list driven by CategoryListAdapter and loads the language words once
 * when the holder is built.
 */
package app.categories2

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.CustomCategoriesModel
import app.categoryadapters.CategoryListAdapter
import app.databinding.CartSummaryBaseBinding
import com.elmerio.utils.SpacingItemDecoration
import app.filters.dpToPixels
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

class SliderViewHolder(val binding: CartSummaryBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).getLanguageWords()
    val adapter = CategoryListAdapter()
    var onItemClick: ((CustomCategoriesModel.CategorySettings?) -> Unit)? = null
    init {
        // Old decorations are removed before one is added, so spacing never stacks. The new
        // decoration adds only a 10dp gap on the right of each item.
        binding.listView.let { rv ->
            while (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }
            rv.adapter = adapter
            val largeSpacingPx = dpToPixels(10f)
            rv.addItemDecoration( SpacingItemDecoration(
                left = 0, right = largeSpacingPx, top = 0, bottom = 0))
        }
    }
}
