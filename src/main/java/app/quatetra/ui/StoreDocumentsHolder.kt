/*
 * Holds a store documents row's icon binding and an optional adapter; the binding's root is the
 * item view.
 */
package app.quatetra.ui

import adapters.MultiTypeListAdapter as LinksAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseIconBinding as StoreDocumentsItemBinding

class StoreDocumentsHolder(
    val adapter: LinksAdapter?,
    val binding: StoreDocumentsItemBinding
) : RecyclerView.ViewHolder(binding.root)
