package app.loyalty.ui3

import adapters.MultiTypeListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutBinding
import app.decorations.SpacingItemDecoration
import app.filters.dpToPixels
import app.storage.LanguageWordsLoader
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords

/**
 * Holds a vertical list of prize items shown through a multi-type adapter: a loyalty prize's
 * brands (SearchResultsAdapter's brands row), each with its logo and name.
 */
@Suppress("DEPRECATION")
class PrizeItemsHolder(val binding: LayoutBinding) : RecyclerView.ViewHolder(binding.layout) {

    private val languageWords: LanguageWords = LanguageWordsLoader(binding.layout.context, 1).load()
    private val itemsAdapter: MultiTypeListAdapter = MultiTypeListAdapter(6)

    var onItemClick: ((Any) -> Unit)? = null

    init {
        binding.list.apply {
            adapter = itemsAdapter
            // Adds 10dp of space on the second side the decoration takes, between consecutive
            // items.
            addItemDecoration(SpacingItemDecoration(0, 10f.dpToPixels, 0, 0))
        }
    }

    /** Shows [brands] under the brands' title; a brand's tap goes to [onItemClick]. */
    fun bind(brands: List<Brand>) {
        binding.title.text = languageWords.common.titles["brands"]
        itemsAdapter.onItemClick = onItemClick
        itemsAdapter.submitList(brands)
    }
}
