/*
 * Holds a list section row for a RecyclerView; building it loads language words and creates a
 * category chip adapter, and it exposes a settable section action callback.
 */
package app.loyalty.ui3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutBinding
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords
import product.details.adapter.CategoryChipAdapter

@Suppress("DEPRECATION")
class ListSectionHolder(val binding: LayoutBinding) : RecyclerView.ViewHolder(binding.layout) {

    private val languageWords: LanguageWords = LanguageWordsLoader(binding.layout.context, 1).load()
    private val adapter: CategoryChipAdapter = CategoryChipAdapter()

    var onSectionAction: ((Any) -> Unit)? = null

}
