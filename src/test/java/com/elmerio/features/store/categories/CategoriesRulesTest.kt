/*
 * Checks the categories screen's rules by handing lists straight to its fragments rather than
 * going through the server. The default design's fragment gets a three-level tree with two
 * categories that have no numeric id. The custom design's fragment gets a mixed list, then an
 * empty list, then a side menu. Both tests first wait for the server's own list to be bound, so
 * the list handed in afterwards is the one that is asserted. Taps go through `CategoriesScreen`,
 * and navigation is read from the fragment's nav controller.
 */
package com.elmerio.features.store.categories

import android.view.View
import adapters.CustomCategoriesAdapter
import androidx.navigation.fragment.findNavController
import app.categories.CategoryAdapter
import app.categories.CategoryList
import app.categories2.BannerViewHolder
import app.categories2.GridCategoryViewHolder
import app.categories2.ItemViewHolder
import categoryactions.CategoriesListAction
import categoryactions.SideMenuCategoriesAction
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.CustomCategoriesModel.CategorySettings
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import com.elmerio.models.StoreCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the categories screen rests on: how the default design orders, cuts and opens the
 * store's categories and which of them open products, and how the custom design sorts its list,
 * draws each category, opens a collapsible grid, shows the empty state and picks a side menu entry.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesRulesTest {

    private val run = AppRun()
    /**
     * Built from `run`, so it has to be declared after it.
     */
    private val screen = CategoriesScreen(run)

    @After
    fun stop() = run.stop()

    /**
     * The name is always "category " plus the id, which is the text that `screen.tap` looks for in
     * the rows.
     */
    private fun category(id: String, numId: Int?, vararg items: StoreCategory) =
        StoreCategory(id, numId, "category $id", arrayListOf(*items))

    @Test
    fun theDefaultListPutsOffersFirstCutsTheTreeToTwoLevelsAndOnlyCategoriesWithAnIdOpenProducts() {
        // `single()` fails unless exactly one design fragment is hosted under the categories
        // screen.
        val default = screen.open().childFragmentManager.fragments.single() as DefaultCategoriesFragment
        val list = default.binding!!.recyclerView
        run.settle { (list.adapter?.itemCount ?: 0) > 0 }
        // The tree has "1" (numId 1), its child "11", and grandchild "111", followed by "offers"
        // and "x", neither of which has a numeric id.
        default.handleAction(
            CategoryList(arrayListOf(category("1", 1, category("11", 11, category("111", 111))), category("offers", null), category("x", null)))
        )
        run.settle { list.findViewHolderForAdapterPosition(2) != null }
        val rows = (list.adapter as CategoryAdapter).items.map { it as StoreCategory }
        // "offers" moves to the front while "1" and "x" keep their order.
        assertEquals(listOf("offers", "1", "x"), rows.map { it.id })
        val child = rows[1].items!!.first { it.id == "11" }
        // The third level is cut away, since child "11" keeps no items, yet the row and the child
        // both still carry the third-level flag.
        assertTrue(rows[1].hasThirdLevel && child.hasThirdLevel && child.items.isNullOrEmpty())

        // Opening, closing and opening a row binds it again; its "display all" entry stays one.
        repeat(3) {
            screen.tap(list, "category 1")
            // `frames++ > 3` first holds on the fifth check, so each tap gets a few settle rounds
            // to rebind before the next one.
            var frames = 0
            run.settle { frames++ > 3 }
        }
        // After open, close and open, the row holds a single "display all" entry carrying the
        // parent's id "1", followed by "11", and no duplicate.
        assertEquals(listOf("1", "11"), rows[1].items!!.map { it.id })

        // A category without a numeric id opens nothing; offers open the offers' products.
        val navController = default.findNavController()
        screen.tap(list, "category x")
        // The destination is still the categories screen, so tapping "x" navigated nowhere.
        assertEquals(R.id.categoryFragment, navController.currentDestination?.id)
        screen.tap(list, "category offers")
        run.settle { navController.currentDestination?.id == R.id.productsCategoryController }
        // The offers row passes its string id "offers" as the `item_id` argument.
        assertEquals("offers", navController.currentBackStackEntry?.arguments?.getString("item_id"))
    }

    @Test
    fun theCustomListSortsDrawsEachCategoryBySettingsOpensAGridAndPicksTheFirstSideEntry() {
        // Set before the screen opens, so the custom fragment is the one hosted.
        run.server.setCategoriesDesign("custom")
        val custom = screen.open().childFragmentManager.fragments.single() as CustomDesignCategoriesFragment
        val binding = custom.binding!!
        run.settle { (binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // The sort orders are 3, 1 and 2, given out of order so that the sorting is actually
        // tested.
        val grid = CustomCategory(_id = 1, sortOrder = 3, settings = CategorySettings(title = "grid", collapsible = true, items = arrayListOf(CategorySettings(title = "entry"))))
        val banner = CustomCategory(_id = 2, sortOrder = 1, settings = CategorySettings(image = "images/banner.png"))
        val card = CustomCategory(_id = 3, sortOrder = 2, settings = CategorySettings(title = "card"))
        custom.handleAction(CategoriesListAction(arrayListOf(grid, banner, card)))
        val adapter = binding.recyclerView.adapter as CustomCategoriesAdapter
        // Sorting by `sortOrder` gives banner (2), card (3), grid (1).
        run.settle { adapter.currentList.map { it._id } == listOf(2L, 3L, 1L) && binding.recyclerView.findViewHolderForAdapterPosition(2) != null }
        val holders = (0..2).map { binding.recyclerView.findViewHolderForAdapterPosition(it) }
        // The holder type follows the settings: an image only gives a banner, a title only gives
        // an item, and a collapsible title with entries gives a grid.
        assertTrue(holders[0] is BannerViewHolder && holders[1] is ItemViewHolder && holders[2] is GridCategoryViewHolder)

        // A collapsible grid starts closed; its header opens it to its entries and closes it again.
        val gridHolder = holders[2] as GridCategoryViewHolder
        assertEquals(0, gridHolder.adapter.itemCount)
        gridHolder.itemView.performClick()
        run.settle { gridHolder.adapter.itemCount == 1 }
        // The horizontal separator shows while the grid is open.
        assertEquals(View.VISIBLE, gridHolder.binding.viewSeparatorHorizontal.visibility)
        gridHolder.itemView.performClick()
        run.settle { gridHolder.adapter.itemCount == 0 }

        // An empty list shows the empty state in its place.
        custom.handleAction(CategoriesListAction(arrayListOf()))
        assertEquals(View.VISIBLE, binding.emptyState.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)

        // With no entry selected, the side menu selects its first and lists that one's categories.
        val side = arrayListOf(CustomCategory(_id = 4, name = "a", subCategories = arrayListOf(card)), CustomCategory(_id = 5, name = "b"))
        custom.handleAction(SideMenuCategoriesAction(side, custom.design))
        assertTrue(side[0].isSelected)
        // The main list is replaced by the selected entry's sub-categories.
        run.settle { adapter.currentList == listOf(card) }
        assertEquals(listOf(card), adapter.currentList)
    }
}
