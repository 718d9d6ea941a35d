/*
 * A view holder that pairs a category design binding with the design it was created for, plus a
 * nullable click callback assigned by whoever binds it.
 */
package app.category.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryDesignBinding
import com.elmerio.models.CustomCategoriesModel

/**
 * An entry of the custom design's side menu, styled by the [design] it was made with; a tap
 * reaches [onItemClick].
 */
class CategoryDesignViewHolder(
    val binding: CategoryDesignBinding,
    val design: CustomCategoriesModel.CategoriesDesign,
) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((CustomCategoriesModel.CustomCategory) -> Unit)? = null
}
