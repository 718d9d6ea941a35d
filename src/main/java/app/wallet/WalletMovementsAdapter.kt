package app.wallet

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WalletMovementBinding
import app.filters.formatTwoDecimals
import com.elmerio.models.Wallet.WalletTransaction

/**
 * The wallet's movements (WalletFragment): a row shows the amount (signed, green when money came
 * in, red when it went out), the order it belongs to and its date.
 */
class WalletMovementsAdapter : ListAdapter<WalletTransaction, WalletMovementsAdapter.Holder>(Diff) {

    var currency: String = ""

    object Diff : DiffUtil.ItemCallback<WalletTransaction>() {
        override fun areItemsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = oldItem == newItem
    }

    class Holder(val binding: WalletMovementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(WalletMovementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val amount = item.amount ?: 0.0
        holder.binding.amountView.text = (if (amount >= 0) "+" else "") + amount.formatTwoDecimals() + " " + currency
        holder.binding.amountView.setTextColor(if (amount >= 0) Color.rgb(46, 125, 50) else Color.rgb(198, 40, 40))
        holder.binding.orderView.text = item.orderId?.let { "#$it" } ?: ""
        holder.binding.dateView.text = item.createdAt
    }
}
