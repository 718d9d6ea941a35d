package adapters

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioTextView
import order.ui.OrderProductUtils

/**
 * An order's lines (OrderDetailsFragment's items list), written from its callers: each line's
 * product, quantity and unit price, and its chosen options as "name: value"; a tap on the product
 * goes to [onProductClick], on the options to [onOptionsClick].
 */
open class OrderItemsAdapter : RecyclerView.Adapter<OrderItemsAdapter.LineRow>() {

    var items: List<OrderProduct> = emptyList()
    var onProductClick: ((Product) -> Unit)? = null
    var onOptionsClick: ((OrderProduct) -> Unit)? = null
    var onCopyClick: ((String?) -> Unit)? = null
    var onTrackClick: ((String) -> Unit)? = null
    var onLocationClick: ((Any?) -> Unit)? = null

    fun submitList(list: List<OrderProduct>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineRow(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, 12, 0, 12)
    })

    override fun onBindViewHolder(holder: LineRow, position: Int) = holder.bind(items[position], this)

    /** A line: its product's name, "quantity x price", then its options. */
    class LineRow(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        fun bind(line: OrderProduct, adapter: OrderItemsAdapter) {
            row.removeAllViews()
            row.addView(ElmerioTextView(row.context, null).apply {
                text = line.product?.name
                setOnClickListener { line.product?.let { adapter.onProductClick?.invoke(it) } }
            })
            row.addView(ElmerioTextView(row.context, null).apply {
                text = "${line.quantity ?: 0} x ${line.amounts?.priceWithoutTax?.formatPrice().orEmpty()}"
            })
            line.options?.forEach { option ->
                row.addView(ElmerioTextView(row.context, null).apply {
                    text = "${option.name}: ${OrderProductUtils.formatOptionValue(option)}"
                    setOnClickListener { adapter.onOptionsClick?.invoke(line) }
                })
            }
        }
    }
}
