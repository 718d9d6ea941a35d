/*
 * A diff callback for category entries: the title decides item identity, and equals decides
 * whether the row rebinds.
 */
package app.categoryadapters

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.CustomCategoriesModel.CategorySettings

/** Tells the entries of a custom categories section apart: by title, then by their content. */
object CategoryItemsSource : DiffUtil.ItemCallback<CategorySettings>() {
    /**
     * Two entries that share a title count as one item, so a changed title diffs as a removal plus
     * an insertion.
     */
    override fun areItemsTheSame(oldItem: CategorySettings, newItem: CategorySettings) = oldItem.title == newItem.title
    override fun areContentsTheSame(oldItem: CategorySettings, newItem: CategorySettings) = oldItem == newItem
}
