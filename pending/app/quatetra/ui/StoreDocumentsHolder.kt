package app.quatetra.ui

import adapters.LinksAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.StoreDocumentsItemBinding

/**
 * Holds a store documents row binding and its optional links adapter.
 */
class StoreDocumentsHolder(
    val adapter: LinksAdapter?,
    val binding: StoreDocumentsItemBinding
) : RecyclerView.ViewHolder(binding.root)
