/*
 * Holds a contact link row's item binding and an optional adapter; the binding's root is the item
 * view.
 */
package app.quatetra.ui

import adapters.MultiTypeListAdapter as LinksAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuateTraItemBinding as ContactLinksItemBinding

class ContactLinksHolder(
    val adapter: LinksAdapter?,
    val binding: ContactLinksItemBinding
) : RecyclerView.ViewHolder(binding.root)
