/*
 * Turns the categories response into StoreCategory items, saves them through the view model's
 * languageWordsLoader and then hands them to the screen.
 */
package app.storecategories

import app.categories.CategoryList
import com.elmerio.features.menuTheme.menu.save
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory

/**
 * What the categories view model does with the store's categories (its one [kind], 0): hands
 * them to the screen as a CategoryList; a response without data gives an empty list.
 */
class CategoriesLoadedCallback(
    private val viewModel: CategoriesViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // The response must be a ResponseListModel or the cast throws. filterIsInstance drops
        // other elements, so [category, null, category] gives two.
        val categories = (response as ResponseListModel<*>).data?.filterIsInstance<StoreCategory>()
        // Kept as the store's categories, which a loyalty prize's page lists.
        viewModel.languageWordsLoader.save(ArrayList(categories.orEmpty()))
        viewModel.handleDelegate(CategoryList(ArrayList(categories.orEmpty())))
    }
}
