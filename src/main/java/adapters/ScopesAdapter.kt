package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope

/**
 * The scopes of the home page's branches sheet: each scope's name (with the product's availability
 * there when [isAvailability]), the selected one marked; a tap records it ([onItemClick]) and marks
 * it ([onItemSelected]); [getFilter] narrows the list to the names holding the typed text.
 */
class ScopesAdapter(
    private val scopes: ArrayList<StoreScope>,
    private val isAvailability: Boolean,
    @Suppress("unused") private val languageWords: LanguageWords,
) : RecyclerView.Adapter<ScopesAdapter.Holder>(), Filterable {

    var onItemClick: (StoreScope) -> Unit = {}
    var onItemSelected: (StoreScope) -> Unit = {}

    private var shown: List<StoreScope> = scopes

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.scope_item, parent, false) as TextView)

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val scope = shown[position]
        holder.text.text = if (isAvailability) "${scope.name} - ${scope.availability?.label.orEmpty()}" else scope.name
        holder.text.isSelected = scope.selected == true
        if (!isAvailability) holder.text.setOnClickListener {
            onItemClick(scope)
            onItemSelected(scope)
        }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(text: CharSequence?) = FilterResults().apply {
            values = if (text.isNullOrEmpty()) scopes else scopes.filter { it.name.orEmpty().contains(text, ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults?) {
            shown = results?.values as List<StoreScope>? ?: scopes
            notifyDataSetChanged()
        }
    }
}
