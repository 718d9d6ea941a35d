/*
 * Runs the categories flow end to end against the store server, checking what is shown against the
 * server's JSON. The default design is compared with "products/categories": rows in order, a row
 * opening to "display all" plus its children, a child opening its products with tabs, and a tab
 * switching products. The custom design is compared with "component/classifications": top tabs, a
 * side menu filled from the first tab, and a card that opens its products without tabs. Each path
 * goes `openCategories`, then a tap, then `products`, and every step waits on `run.settle`.
 */
package com.elmerio.features.store.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapters.ProductsPageAdapter
import com.elmerio.AppRun
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The categories, from the program's start against the store server: the home page's
 * categories section opens the categories screen in the design the schema sets, and a category
 * opens its products.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Declared after `run`, which it uses when it is constructed.
     */
    private val screen = CategoriesScreen(run)

    private fun get(path: String) = screen.get(path)
    private fun views(view: View) = screen.views(view)
    private fun tap(root: View, text: String) = screen.tap(root, text)
    private fun openCategories() = screen.open()

    /** The products screen that a category opened, once it lists the server's products. */
    private fun products(categories: CategoriesFragment): ProductsCategoryFragment {
        val activity = categories.requireActivity()
        var products: ProductsCategoryFragment? = null
        // Only a resumed products fragment counts, and the wait ends only once its list has items
        // from the server.
        run.settle {
            products = run.screens(activity).filterIsInstance<ProductsCategoryFragment>().firstOrNull { it.isResumed }
            (products?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        return products!!
    }

    /**
     * Reads the `name` of each entry in the JSON array found at `path`.
     */
    private fun names(path: String) = get(path).asJsonArray.map { it.asJsonObject["name"].asString }

    @Test
    fun theDefaultDesignListsTheCategoriesOpensARowAndACategoryShowsItsProductsWithItsChildrenAsTabs() {
        val categories = openCategories()
        val default = categories.childFragmentManager.fragments.single() as DefaultCategoriesFragment
        val list = default.binding!!.recyclerView
        run.settle { (list.adapter?.itemCount ?: 0) > 0 }
        val top = get("products/categories").asJsonArray.map { it.asJsonObject }
        // Each row's first child is expected to be the TextView holding the name, and the rows
        // match the server's order one to one.
        assertEquals(top.map { it["name"].asString }, top.indices.map { (list.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup).let { row -> (row.getChildAt(0) as TextView).text.toString() } })

        // A category with children opens its row: "display all" first, then its children.
        val electronics = top.first { it["items"].asJsonArray.size() > 0 && it["items"].asJsonArray.any { child -> child.asJsonObject["items"].asJsonArray.size() > 0 } }
        tap(list, electronics["name"].asString)
        val children = electronics["items"].asJsonArray.map { it.asJsonObject }
        // Waits until the last child's name is shown, meaning the row has finished opening.
        run.settle { views(list).any { it is TextView && it.isShown && it.text == children.last()["name"].asString } }
        val shown = views(list).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        // The "display all" label comes from the screen's language words, and it has to appear
        // exactly once.
        assertEquals(1, shown.count { it == default.languageWords.blocks.home["display_all"] })

        // A child with children of its own opens its products, with "all" and its children as tabs.
        val parent = children.first { it["items"].asJsonArray.size() > 0 }
        tap(list, parent["name"].asString)
        val products = products(categories)
        // The products are fetched by the child's `numId`.
        assertEquals(names("products/category/${parent["numId"].asString}"), (products.binding!!.recyclerView.adapter as ProductsPageAdapter).items.map { it.name })
        val tabs = products.binding!!.tabLayout!!
        // The first tab is the localized "all", followed by one tab per grandchild in the server's
        // order.
        assertEquals(listOf(products.languageWords.getValue("all")) + parent["items"].asJsonArray.map { it.asJsonObject["name"].asString },
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        // A child's tab shows that child's products.
        val grandchild = parent["items"].asJsonArray.first().asJsonObject
        // Tab 1 is the first grandchild, because tab 0 is "all".
        tabs.getTabAt(1)!!.select()
        val expected = names("products/category/${grandchild["numId"].asString}")
        val adapter = products.binding!!.recyclerView.adapter as ProductsPageAdapter
        run.settle { adapter.items.map { it.name } == expected }
        assertEquals(expected, adapter.items.map { it.name })
    }

    @Test
    fun theCustomDesignShowsTheServersMenusAndACategoryCardShowsItsProducts() {
        run.server.setCategoriesDesign("custom")
        val categories = openCategories()
        val custom = categories.childFragmentManager.fragments.single() as CustomDesignCategoriesFragment
        val binding = custom.binding!!
        // The custom design's model holds `categories`, each with `settings` and nested
        // `subCategories`.
        val model = get("component/classifications").asJsonObject
        val top = model["categories"].asJsonArray.map { it.asJsonObject }
        // There is one tab per top-level custom category.
        run.settle { binding.tabLayout.tabCount == top.size }
        assertEquals(top.map { it["settings"].asJsonObject["title"].asString },
            (0 until binding.tabLayout.tabCount).map { (binding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() })

        // The first tab is selected: its sub-categories fill the side menu, and the first of them
        // fills the list with its own sub-categories.
        val side = top.first()["subCategories"].asJsonArray.map { it.asJsonObject }
        // The side menu has one item per sub-category of the first tab, and the main list must
        // already be filled as well.
        run.settle { (binding.secondaryRecyclerView.adapter?.itemCount ?: 0) == side.size && (binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(side.map { it["settings"].asJsonObject["title"].asString },
            views(binding.secondaryRecyclerView).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
        // The first sub-category of the first side entry is the card that gets tapped.
        val card = side.first()["subCategories"].asJsonArray.first().asJsonObject
        tap(binding.recyclerView, card["settings"].asJsonObject["title"].asString)

        val products = products(categories)
        // Here products are fetched by the card's `_id`, whereas the default design uses `numId`.
        assertEquals(names("products/category/${card["_id"].asString}"), (products.binding!!.recyclerView.adapter as ProductsPageAdapter).items.map { it.name })
        // A card opens its products with no shown tab strip that has tabs in it.
        assertTrue(views(products.requireView()).none { it is TabLayout && it.isShown && it.tabCount > 0 })
    }
}
