package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.DateFormatter
import app.filters.getOrderStatusColor
import app.storage.LanguageWordsLoader
import com.elmerio.R
import com.elmerio.models.Order

/** One row of a list: the item shown ([obj]) and the answer it came in ([group]). */
data class ListItem(val obj: Any, val group: String)

/**
 * The rows of the orders tab's lists (OrdersFragment): an order's number, date, status (in its
 * colour), item count and total; a tap goes to [callback].
 */
class OrdersAdapter : RecyclerView.Adapter<OrdersAdapter.OrderRow>() {

    private var items: List<ListItem> = emptyList()
    var callback: ((ListItem) -> Unit)? = null

    fun submitList(list: List<ListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderRow(LayoutInflater.from(parent.context).inflate(R.layout.order_row, parent, false))

    override fun onBindViewHolder(holder: OrderRow, position: Int) {
        val item = items[position]
        val order = item.obj as Order
        val words = LanguageWordsLoader(holder.itemView.context).load()
        holder.number.text = "${words.pages.orders["order"].orEmpty()} #${order.id}"
        holder.date.text = DateFormatter.formatDate(order.date?.date, "yyyy-MM-dd HH:mm:ss", true)
        holder.status.text = order.status?.name
        holder.status.setTextColor(getOrderStatusColor(order.status?.slug, holder.itemView.context))
        holder.total.text = "${order.itemsCount} ${words.pages.orders["items"].orEmpty()} - ${order.total?.formatPrice().orEmpty()}"
        holder.itemView.setOnClickListener { callback?.invoke(item) }
    }

    class OrderRow(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById<TextView>(R.id.orderNumber)!!
        val date: TextView = view.findViewById<TextView>(R.id.orderDate)!!
        val status: TextView = view.findViewById<TextView>(R.id.orderStatus)!!
        val total: TextView = view.findViewById<TextView>(R.id.orderTotal)!!
    }
}
