/*
 * Turns a store-category list response into an event for the menu view model. The mode chosen at
 * construction decides whether the list is read as carts or as categories.
 */
package app.menu.actions

import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.elmerio.features.menuTheme.menu.getData
import com.elmerio.features.menuTheme.menu.save

class MenuResponseHandler(
    private val viewModel: MenuViewModel,
    private val mode: Int
) : (ResponseListModel<StoreCategory>) -> Unit {

    override fun invoke(responseListModel: ResponseListModel<StoreCategory>) {
        when (mode) {
            // Cart response: only the first cart is delivered
            0 -> {
                val cartData = responseListModel.getData()
                if (cartData != null) {
                    // An empty list returns without an event, and a first element that is not a
                    // CartModel makes the cast throw.
                    val list = cartData.firstOrNull() as CartModel? ?: return
                    val cartSuccess = CartItemsSuccess(list)
                    viewModel.handleDelegate(cartSuccess)
                }
            }
            // Categories response
            else -> {
                val categoryData = responseListModel.getData()
                val categoryWords = viewModel.languageWords
                // A null data list is saved as an empty list.
                categoryWords.save(categoryData ?: ArrayList())

                // Because of the empty-list fallback, a null response still delivers a
                // CategoriesSuccess event.
                val categorySuccess = CategoriesSuccess(responseListModel.getData() ?: ArrayList<StoreCategory>())
                viewModel.handleDelegate(categorySuccess)
            }
        }
    }
}
