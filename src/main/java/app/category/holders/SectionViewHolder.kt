/*
 * Holds a categories row's binding, its language words and a nullable row click callback.
 */
package app.category.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCategoryBinding
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

/**
 * A row of the categories list (CategoryAdapter): the row's binding, the language words read once
 * when the holder is made, and the listener a tap on the row or on one of its sub-categories
 * reaches.
 */
class SectionViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Loaded in the constructor, so each holder reads the words once, and reuse by the
     * RecyclerView does not load them again.
     */
    val words: LanguageWords = LanguageWordsLoader(binding.root.context).load()
    var onItemClick: ((Any?) -> Unit)? = null
}
