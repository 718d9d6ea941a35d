/*
 * Holds a category card's image binding and a nullable click callback that receives the category
 * settings.
 */
package app.categories2

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.CustomCategoriesModel
import app.databinding.CardImageBinding

class ItemViewHolder(val binding: CardImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: ((CustomCategoriesModel.CategorySettings?) -> Unit)? = null
}
