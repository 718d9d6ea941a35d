/*
 * Holds an icon-and-text row; at construction it loads the word tables and gives its root
 * full-width, wrap-height relative-layout params.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding4
import app.filters.LayoutSize
import app.filters.createRelativeLayoutParams
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

class LoyaltyItemViewHolder(private val binding: IconTextBinding4) : RecyclerView.ViewHolder(binding.root) {

    private val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()

    init {
        binding.root.layoutParams = createRelativeLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }
}
