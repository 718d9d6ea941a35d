package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product
import order.ui.OrderProductView

/**
 * An order's lines (OrderDetailsFragment's items list), written from its callers: each line is an
 * order line's card (order.ui.OrderProductView: its product, price, quantity and options); a tap
 * on the picture goes to [onProductClick], on the badge of the details left out to
 * [onOptionsClick], a code's copy to [onCopyClick] and a place option's value to
 * [onLocationClick] with its coordinates and a file option's value to [onDownloadClick].
 */
open class OrderItemsAdapter : RecyclerView.Adapter<OrderItemsAdapter.LineRow>() {

    var items: List<OrderProduct> = emptyList()
    var onProductClick: ((Product) -> Unit)? = null
    var onOptionsClick: ((OrderProduct) -> Unit)? = null
    var onCopyClick: ((String?) -> Unit)? = null
    var onTrackClick: ((String) -> Unit)? = null
    var onLocationClick: ((Any?) -> Unit)? = null
    var onDownloadClick: ((String) -> Unit)? = null

    fun submitList(list: List<OrderProduct>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineRow(OrderProductView(parent.context).apply {
        onProductImageClicked = { product -> product?.let { onProductClick?.invoke(it) } }
        onShowDetailsClicked = { line -> onOptionsClick?.invoke(line) }
        onCopyToClipboardClicked = { text -> onCopyClick?.invoke(text) }
        onLocationClicked = { location, _ -> onLocationClick?.invoke(location) }
        onDownloadFileClicked = { url -> onDownloadClick?.invoke(url) }
    })

    override fun onBindViewHolder(holder: LineRow, position: Int) = holder.card.setOrderDetailsData(items[position])

    /** A line's card. */
    class LineRow(val card: OrderProductView) : RecyclerView.ViewHolder(card)
}
