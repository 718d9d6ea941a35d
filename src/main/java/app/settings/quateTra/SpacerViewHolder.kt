/*
 * Holds an icon-text item binding whose root fills the width and wraps its height; it binds no
 * data of its own.
 */
package app.settings.quateTra

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractIconTextItemBinding
import app.filters.LayoutSize
import app.filters.createSize

class SpacerViewHolder(
	val binding: AbstractIconTextItemBinding
) : RecyclerView.ViewHolder(binding.root) {
	init {
		binding.root.layoutParams = createSize(
			LayoutSize.FILL, LayoutSize.WRAP
		)
	}
}
