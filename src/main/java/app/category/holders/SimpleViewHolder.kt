/*
 * Holds a card's image binding and the category-settings callback that GridCategoryAdapter copies
 * onto it at each bind.
 */
package app.category.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import com.elmerio.models.CustomCategoriesModel

/** An entry of a custom categories section (its picture and title); a tap reaches [onCategoryClick]. */
class SimpleViewHolder(val binding: CardImageBinding) : RecyclerView.ViewHolder(binding.root) {
    var onCategoryClick: ((CustomCategoriesModel.CategorySettings) -> Unit)? = null
}
