/*
 * Holds a wallet item binding and an optional WalletAdapter; the binding's root is the item view.
 */
package app.quatetra.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.WalletItemBinding

class WalletHolder(
    val adapter: WalletAdapter?,
    val binding: WalletItemBinding
) : RecyclerView.ViewHolder(binding.root)
