/*
 * Shows paged orders: PagingDataAdapter diffs the pages with OrderDiff, and each bind reads the
 * words and the currency symbol from the row's context, fills the four texts of an order_row and
 * wraps the order as a ListItem in the group "orders" for the click.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filters.AppComponentHolder
import app.filters.DateFormatter
import app.filters.formatCurrency
import app.filters.getOrderStatusColor
import app.storage.LanguageWordsLoader
import com.elmerio.R
import com.elmerio.models.Order

/** One row of a list: the item shown ([obj]) and the answer it came in ([group]). */
data class ListItem(val obj: Any, val group: String)

/** Two orders are the same row when their ids are, with the same content when all fields are. */
object OrderDiff : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
}

/**
 * The rows of the orders tab's paged lists (OrdersFragment): an order's number, date, status (in
 * its colour), item count and total in the chosen currency's symbol, as the order's totals show
 * it; a tap goes to [callback] with the order as a list item.
 */
class OrdersAdapter : PagingDataAdapter<Order, OrdersAdapter.OrderRow>(OrderDiff) {

    var callback: ((ListItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderRow(LayoutInflater.from(parent.context).inflate(R.layout.order_row, parent, false))

    override fun onBindViewHolder(holder: OrderRow, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // as it was last bound.
        val order = getItem(position) ?: return
        val item = ListItem(order, "orders")
        val words = LanguageWordsLoader(holder.itemView.context).load()
        val symbol = AppComponentHolder.from(holder.itemView.context).component.userCurrency().currencySymbol()
        // Example: with the word Order and id 42 the text reads "Order #42"; a missing word leaves
        // " #42".
        holder.number.text = "${words.pages.orders["order"].orEmpty()} #${order.id}"
        holder.date.text = DateFormatter.formatDate(order.date?.date, "yyyy-MM-dd HH:mm:ss", true)
        holder.status.text = order.status?.name
        holder.status.setTextColor(getOrderStatusColor(order.status?.slug, holder.itemView.context))
        // Example: 3 items with the word items reads "3 items - " followed by the formatted total;
        // with no total the text ends in "- ".
        holder.total.text = "${order.itemsCount} ${words.pages.orders["items"].orEmpty()} - ${order.total?.amount?.formatCurrency(symbol).orEmpty()}"
        // The listener is replaced on every bind, so a recycled row reports the order it now
        // shows.
        holder.itemView.setOnClickListener { callback?.invoke(item) }
    }

    class OrderRow(view: android.view.View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a layout that lacks one of these ids fails when the row is created rather than
         * at bind.
         */
        val number: TextView = view.findViewById<TextView>(R.id.orderNumber)!!
        val date: TextView = view.findViewById<TextView>(R.id.orderDate)!!
        val status: TextView = view.findViewById<TextView>(R.id.orderStatus)!!
        val total: TextView = view.findViewById<TextView>(R.id.orderTotal)!!
    }
}
