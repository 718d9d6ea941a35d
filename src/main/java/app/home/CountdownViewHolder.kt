/*
 * Holds a countdown row's binding, the language words loaded once per holder, and its attached
 * timer, if any.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DealCountdownBinding
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

class CountdownViewHolder(val binding: DealCountdownBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()
    var timer: DealCountdownTimer? = null
}
