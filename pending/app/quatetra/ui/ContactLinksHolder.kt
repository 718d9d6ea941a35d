package app.quatetra.ui

import adapters.LinksAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ContactLinksItemBinding

/**
 * Holds a contact links row binding and its optional links adapter.
 */
class ContactLinksHolder(
    val adapter: LinksAdapter?,
    val binding: ContactLinksItemBinding
) : RecyclerView.ViewHolder(binding.root)
