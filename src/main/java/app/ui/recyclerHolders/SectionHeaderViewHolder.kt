/*
 * Holds a label row that fills the width and wraps its height.
 */
package app.ui.recyclerHolders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseLabelBinding
import app.filters.LayoutSize
import app.filters.createSize
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

class SectionHeaderViewHolder(val binding: BaseLabelBinding) : RecyclerView.ViewHolder(binding.root) {
	
	/**
	 * A new LanguageWords is loaded every time a holder is created, with 1 passed as the loader's
	 * second argument.
	 */
	val languageWords: LanguageWords =
		LanguageWordsLoader(binding.root.context, 1).load()
	
	init {
		binding.root.layoutParams = createSize(
			LayoutSize.FILL, LayoutSize.WRAP
		)
	}
}
