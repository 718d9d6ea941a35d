/*
 * A ViewHolder that only wraps a plain item binding's root.
 */
package app.loyalty.items

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlainItemBinding

class PlainItemHolder (val binding: PlainItemBinding) : RecyclerView.ViewHolder(binding.root)
