/*
 * Keeps a custom field row's binding and loads the language words once as the holder is made, so
 * rebinding a recycled row reuses them.
 */
package customfields

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCustomFieldBinding
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

/** A custom field's row of CategoryAdapter, with the language words read once when it is made. */
class CustomFieldViewHolder(val binding: ItemCustomFieldBinding) : RecyclerView.ViewHolder(binding.root) {
    val words: LanguageWords = LanguageWordsLoader(binding.root.context).load()
}
