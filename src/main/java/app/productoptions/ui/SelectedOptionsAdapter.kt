/*
 * Shows each chosen product option as one text line in a RecyclerView, building the rows in code
 * instead of inflating a layout. Assigning selectedOptions replaces the list and redraws every
 * row, and each bind turns one option into "name: answer".
 */
package app.productoptions.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import com.elmerio.models.FieldsType
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The options chosen for a product, one line each ("Size: Large"), on the product page when the
 * options are chosen in their sheet.
 */
class SelectedOptionsAdapter : RecyclerView.Adapter<SelectedOptionsAdapter.LineHolder>() {

    /**
     * Only assigning a new list refreshes the rows, because only the setter calls
     * notifyDataSetChanged; changing the current list in place does not.
     */
    var selectedOptions: ArrayList<ProductOption> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = selectedOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineHolder(ElmerioTextView(parent.context, null).apply {
        // The rows are full width and only as tall as their text.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Two dp above and below each line keeps the lines apart.
        setPadding(0, dpToPixels(2f), 0, dpToPixels(2f))
    })

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        val option = selectedOptions[position]
        val answer = when (option.type) {
            // For radio and checkbox options the answer is the selected values' names joined by "
            // , ", so Small and Red selected gives "Small , Red", and none selected gives an empty
            // answer. Any other type shows its inputField.
            FieldsType.Radio.value, FieldsType.Checkbox.value -> option.values.orEmpty().filter { it.isSelected }.joinToString(" , ") { it.name.orEmpty() }
            else -> option.inputField
        }
        holder.text.text = "${option.name}: $answer"
    }

    /** One chosen option's line. */
    class LineHolder(val text: ElmerioTextView) : RecyclerView.ViewHolder(text)
}
