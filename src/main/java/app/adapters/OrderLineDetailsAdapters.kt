/*
 * Gives three order-line lists one base that turns each item into a single text row and sends taps
 * to a per-type hook. Subclasses supply text and may override onTap, while the base owns the list
 * and the view holders.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.OrderProduct
import com.elmerio.views.widgets.ElmerioTextView

/*
 * The lists of an order line's card (order.ui.OrderProductView) besides its options, written from
 * its calls: the list it hands in and fills (codes, attachments, reservations) and a code's copy.
 * A row is one line of text; the models' codes and files hold no fields yet (no order of the
 * store carries them), so their rows are blank.
 */

/** One text row for each of [rows]' items. */
abstract class TextRowsAdapter<T>(private val rows: List<T>) : RecyclerView.Adapter<TextRowsAdapter.Row>() {

    /**
     * Called on every bind, and its result is the row's whole text.
     */
    abstract fun text(item: T): String

    /**
     * Does nothing by default, so only adapters that override it react to taps.
     */
    open fun onTap(item: T) {}

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(ElmerioTextView(parent.context, null))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = rows[position]
        holder.text.text = text(item)
        // The listener captures the item, not the position.
        holder.text.setOnClickListener { onTap(item) }
    }

    class Row(val text: ElmerioTextView) : RecyclerView.ViewHolder(text)
}

class CodesAdapter(val codes: ArrayList<OrderProduct.Code>) : TextRowsAdapter<OrderProduct.Code>(codes) {
    var onCopyClicked: ((String) -> Unit)? = null
    override fun text(item: OrderProduct.Code) = ""
    /**
     * Copies through text(item), so the copied string is always the row's own text, which is empty
     * for a code.
     */
    override fun onTap(item: OrderProduct.Code) { onCopyClicked?.invoke(text(item)) }
}

class AttachmentsAdapter(val attachments: ArrayList<OrderProduct.Files>) : TextRowsAdapter<OrderProduct.Files>(attachments) {
    override fun text(item: OrderProduct.Files) = ""
}

class ReservationsAdapter(val reservations: ArrayList<OrderProduct.Reservation>) : TextRowsAdapter<OrderProduct.Reservation>(reservations) {
    /**
     * A missing start or end shows as empty text: a start of "10:00" with a null end gives "10:00
     * - ".
     */
    override fun text(item: OrderProduct.Reservation) = "${item.start.orEmpty()} - ${item.end.orEmpty()}"
}
