/*
 * Holds a titled card binding for one list row and offers nullable click callbacks for whoever
 * binds it.
 */
package order.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTitledBinding
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

class OrderProductViewHolder(val binding: BaseTitledBinding) : RecyclerView.ViewHolder(binding.root) {

    // region Objects

    var onItemClicked: ((Any) -> Unit)? = null
    var onItemLongClicked: ((Any, Any) -> Unit)? = null

    val languageWords: LanguageWords

    // endregion

    // region Initialization

    init {
        val context = binding.root.context
        // The language words are loaded here from the row's context, once for each new holder.
        languageWords = LanguageWordsLoader(context).load()
    }

    // endregion
}
