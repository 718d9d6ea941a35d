/*
 * Shows wallet transactions in a ListAdapter, which compares each submitted list with the last
 * through Diff and rebinds only the rows that changed. A bind formats the amount with a sign and a
 * colour, the order number and the date. A tap reaches onItemClick through the adapter reference
 * the holder is given at creation.
 */
package app.quatetra.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.filters.formatTwoDecimals
import com.elmerio.models.Wallet.WalletTransaction
import databinding.WalletItemBinding

/**
 * The wallet's movements (WalletFragment), each a [WalletHolder]: a row shows the amount (signed,
 * green when money came in, red when it went out), the order it belongs to and its date; a tap
 * hands the movement to [onItemClick].
 */
class WalletAdapter : ListAdapter<WalletTransaction, WalletHolder>(Diff) {

    /**
     * Added after every amount with a space; rows bound before a change keep the old currency
     * until they are bound again.
     */
    var currency: String = ""

    var onItemClick: ((WalletTransaction) -> Unit)? = null

    object Diff : DiffUtil.ItemCallback<WalletTransaction>() {
        /**
         * Rows are matched by transaction id; equality of the two items then decides whether a
         * matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WalletHolder(this, WalletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WalletHolder, position: Int) {
        val item = getItem(position)
        // A missing amount is shown as zero and counts as incoming, so it gets a "+" and green.
        val amount = item.amount ?: 0.0
        // Only amounts of zero or more get an explicit "+"; a negative amount takes its minus sign
        // from the formatted number itself.
        holder.binding.amountView.text = (if (amount >= 0) "+" else "") + amount.formatTwoDecimals() + " " + currency
        holder.binding.amountView.setTextColor(if (amount >= 0) Color.rgb(46, 125, 50) else Color.rgb(198, 40, 40))
        // An order id of 123 shows as "#123"; no order gives an empty label.
        holder.binding.orderView.text = item.orderId?.let { "#$it" } ?: ""
        holder.binding.dateView.text = item.createdAt
        // The listener is looked up when the row is tapped, so a listener set after binding still
        // gets the tap.
        holder.binding.root.setOnClickListener { holder.adapter?.onItemClick?.invoke(item) }
    }
}
