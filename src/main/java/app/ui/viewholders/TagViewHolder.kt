/*
 * Binds a Tag or BlogTag chip, coloring both text views with the theme color when selected and
 * with the secondary text color otherwise.
 */
package app.ui.viewholders

import app.databinding.BlogTagItemBinding
import app.filters.themeColor
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BlogTag
import com.elmerio.models.Tag
import com.elmerio.R

class TagViewHolder(val binding: BlogTagItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_STYLE = 0
    }


    fun bindItem(item: Any, isSelected: Boolean) {

        binding.tvTag.setTextColor(if (!isSelected) ContextCompat.getColor(binding.root.context, R.color.text_secondary) else themeColor)
        binding.tvTagImage.setTextColor(if (!isSelected) ContextCompat.getColor(binding.root.context, R.color.text_secondary) else themeColor)

        // Only selected tags get 10sp text; unselected ones keep whatever size they already have.
        if (isSelected) binding.tvTag.setTextSize(10F)

        // Items of any other type leave the previous text in place.
        when (item) {
            is Tag -> binding.tvTag.text = item.name
            is BlogTag -> binding.tvTag.text = item.name

        }

    }

}
