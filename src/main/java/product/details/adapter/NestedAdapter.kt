/*
 * An adapter over values of any type: offers show their title and description, and other values
 * show their text. Submitting replaces the contents and redraws all rows. A tap calls onClick and
 * then onSelect.
 */
package product.details.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.OfferModel
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The offers of the special offer sheet, a title and a description each; taps reach [onClick]
 * and [onSelect], a long tap [onLongClick].
 */
class NestedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()
    var onClick: ((Int, Any?) -> Unit)? = null
    var onLongClick: ((Int, Any?) -> Unit)? = null
    var onSelect: ((Any?) -> Unit)? = null
    var onRemove: (() -> Unit)? = null
    var onChange: ((Any?) -> Unit)? = null
    /** Set once the first list is in place. */
    var ready = false

    fun submit(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // This padding is in raw pixels, not dp.
            setPadding(24, 16, 24, 16)
            addView(ElmerioTextView(context, null))
            addView(ElmerioTextView(context, null))
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Child 0 is the title and child 1 the description, as built in onCreateViewHolder. A
        // non-offer item is titled by its toString and gets no description text.
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as ElmerioTextView).text = (item as? OfferModel)?.title ?: item.toString()
        (row.getChildAt(1) as ElmerioTextView).text = (item as? OfferModel)?.description
        row.setOnClickListener {
            // The position is the one captured at bind time, not looked up at tap time.
            onClick?.invoke(position, item)
            onSelect?.invoke(item)
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        row.setOnLongClickListener { onLongClick?.invoke(position, item); true }
    }
}
