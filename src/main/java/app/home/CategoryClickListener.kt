/*
 * Click callback that forwards category id, type and title to the owner's clickListener when set.
 */
package app.home

import android.view.View
import com.elmerio.models.HomePageModel

class CategoryClickListener(
    private val owner: CategoryHolder,
    private val settings: HomePageModel.Settings
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.clickListener?.invoke(settings.categoryId, settings.type, settings.title)
    }
}
