/*
 * Holds a currency item binding and an optional viewModel; the binding's root is the RecyclerView
 * item view.
 */
package app.quatetra.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCurrencyBinding as ViewModelItemBinding
import app.adapters.MultiTypeAdapter as ItemViewModel

class ViewModelHolder(
    val viewModel: ItemViewModel?,
    val binding: ViewModelItemBinding
) : RecyclerView.ViewHolder(binding.root)
