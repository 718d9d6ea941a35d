/*
 * Wraps a FullWidthBinding row whose root is sized once, at creation, to fill its parent's width
 * and wrap its content's height.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FullWidthBinding
import app.filters.LayoutSize
import app.filters.createSize

class FullWidthViewHolder(val binding: FullWidthBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = createSize(
            widthValue = LayoutSize.FILL,
            heightValue = LayoutSize.WRAP,
        )
    }
}
