/*
 * Drives the running app through one category's product list and checks each screen against what
 * the stub server answers when fetched over plain HTTP with the query the app should send.
 * Expected lists come from the server rather than fixed names, so the test follows the catalog
 * data. The single test runs its steps in order: paging, notify me, filters, sort, a second
 * category, then a product tag. Each step relies on the screen state the previous one left.
 * `run.settle` polls until its condition holds before each assertion.
 */
package com.elmerio.features.store.productsCategory

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import adapters.ProductsPageAdapter
import app.filters.FilterQueryBuilder
import app.product.cell.ProductCellView2
import filterlist.FilterSectionViewHolder
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.views.CustomToast
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.net.URLEncoder
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.ProductTagsBottomSheetFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.DeepLinking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A category's products, from the program's start against the store server: paging to the
 * list's end, notify me for a product out of stock, the filters sheet and the sort sheet; the next
 * category opens without those filters, and a product's tag lists its products.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsCategoryTest {

    private val run = AppRun()

    @After
    fun stopServer() {
        run.stop()
        // `queryParams` is set through the class, so it outlives one test; resetting it keeps the
        // brand chosen below from narrowing the next test's lists.
        FilterQueryBuilder.queryParams = linkedMapOf()
    }

    /**
     * Fetches a path from the stub server with no headers and parses the whole reply as an object;
     * a failed request throws and fails the test.
     */
    private fun get(path: String): JsonObject = JsonParser.parseString(URL(run.server.baseUrl() + path).readText()).asJsonObject

    private fun names(reply: JsonObject) = reply["data"].asJsonArray.map { it.asJsonObject["name"].asString }

    /**
     * Depth first: the view itself, then each child's subtree by index, so `first { }` finds the
     * earliest match in that order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aCategoryPagesToItsEndOffersNotifyMeAndIsFilteredAndSortedByTheServer() {
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.searchToolbar?.binding?.categoriesSearchView?.tabCount ?: 0) > 3
        }
        // The perfumes tab: more products than a page.
        val category = get("products/categories")["data"].asJsonArray[2].asJsonObject["id"].asString
        // Tab 3 is paired with `categories[2]`; if the pairing is wrong, the name comparison below
        // fails.
        home!!.binding!!.searchToolbar.binding.categoriesSearchView.getTabAt(3)!!.select()
        var products: ProductsCategoryFragment? = null
        run.settle {
            products = home!!.childFragmentManager.fragments.filterIsInstance<ProductsCategoryFragment>().firstOrNull()
            (products?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        val list = products!!.binding!!.recyclerView
        fun shown() = (list.adapter as ProductsPageAdapter).items.map { it.name }
        // `per_page=15` mirrors the app's page size, so the server's first page must equal the
        // whole list shown before any scroll.
        val firstPage = names(get("products/category/$category?per_page=15"))
        assertEquals(firstPage, shown())

        // After the list layout and back to the grid, a short scroll down, far from the end, asks
        // for no further page.
        val tabs = products!!.binding!!.sortView!!.binding.arrangeTabs
        // Child 1 switches to the list layout and child 0 back to the grid; the 100 px scroll
        // after that must not start a page load.
        tabs.getChildAt(1).performClick()
        tabs.getChildAt(0).performClick()
        list.scrollBy(0, 100)
        assertTrue(!products!!.getViewModel().isLoading)

        // Scrolling to the end loads the next page after it.
        var scrolls = 0
        // Each poll scrolls 600 px until a second page arrives; `++scrolls` ends the condition at
        // the 61st poll (at most 36,600 px), and the next settle still waits for the page.
        run.settle { list.scrollBy(0, 600); ++scrolls > 60 || shown().size > firstPage.size }
        run.settle { shown().size > firstPage.size }
        // Page 2 must be appended after page 1 in server order, with nothing repeated or dropped.
        assertEquals(firstPage + names(get("products/category/$category?per_page=15&page=2")), shown())

        // Notify me on a product out of stock: an empty e-mail is refused by the sheet, a given one
        // is kept by the server.
        val outOfStock = (list.adapter as ProductsPageAdapter).items.first { it.isAvailable == false }
        // Only bound rows have views, so the unavailable item is scrolled into view and its cell
        // is found by its name text.
        list.scrollToPosition((list.adapter as ProductsPageAdapter).items.indexOf(outOfStock))
        var cell: ProductCellView2? = null
        run.settle {
            cell = views(list).filterIsInstance<ProductCellView2>().firstOrNull { outOfStock.name in run.texts(it) }
            cell != null
        }
        cell!!.findViewById<View>(R.id.cell_notify_button)!!.performClick()
        var sheet: NotifyMeSheetFragment? = null
        run.settle {
            sheet = run.screens(activity).filterIsInstance<NotifyMeSheetFragment>().firstOrNull()
            sheet?.binding != null
        }
        // Submitting with the field empty must show the error toast tagged `MessagesDialog` and
        // send nothing, so the server's request list for the product stays empty.
        sheet!!.binding!!.submitButton.performClick()
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }
        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast
        assertTrue(run.texts(toast.requireView()).toString(), "البريد الإلكتروني غير صحيح" in run.texts(toast.requireView()))
        assertEquals(0, run.server.availabilityRequests(outOfStock.id).size())
        sheet!!.binding!!.etEmail.input.setText("buyer@example.com")
        sheet!!.binding!!.submitButton.performClick()
        // Both must hold: the server recorded the request and the sheet closed itself.
        run.settle { run.server.availabilityRequests(outOfStock.id).size() > 0 && !sheet!!.isAdded }
        assertEquals("buyer@example.com", run.server.availabilityRequests(outOfStock.id)[0].asJsonObject["email"].asString)
        assertTrue(!sheet!!.isAdded)

        // The filters sheet: a brand chosen there narrows the list as the server computes it.
        val brand = get("products/category/$category")["filters"].asJsonArray.map { it.asJsonObject }.first { it["key"]?.takeIf { k -> !k.isJsonNull }?.asString == "brand_id" }
        // Variant filters carry a JSON null key, hence the `takeIf` before `asString`; `nova` is
        // the brand value keyed "1", matching `filters[brand_id]=1` below.
        val nova = brand["values"].asJsonArray.map { it.asJsonObject }.first { it["key"].asString == "1" }
        products!!.binding!!.filtersView!!.binding.filterButton.performClick()
        var filters: FiltersBottomSheetFragment? = null
        run.settle {
            filters = run.screens(activity).filterIsInstance<FiltersBottomSheetFragment>().firstOrNull()
            filters?.binding?.recycler?.let { rv -> views(rv).any { it is TextView && it.text == brand["label"].asString } } == true
        }
        val sheetList = filters!!.binding!!.recycler
        (views(sheetList).first { it is TextView && it.text == brand["label"].asString }.parent as View).performClick()
        // Tapping the label's parent row expands the brand section, which shows once nova's radio
        // button is drawn.
        run.settle { views(sheetList).any { it is RadioButton && it.text == nova["value"].asString } }
        // The price opened as well, both names show the open arrow.
        val price = get("products/category/$category")["filters"].asJsonArray.map { it.asJsonObject }.first { it["key"]?.takeIf { k -> !k.isJsonNull }?.asString == "price" }
        // Finds the section row by its label text and returns its view holder, whose `ivFilter`
        // holds the arrow glyph.
        fun name(filter: JsonObject) = sheetList.getChildViewHolder(views(sheetList).first { it is TextView && it.text == filter["label"].asString }.parent as View) as FilterSectionViewHolder
        name(price).itemView.performClick()
        // More than two radio buttons with no animation running means the price ranges are drawn
        // as well as the brand values.
        run.settle { !sheetList.isAnimating && views(sheetList).count { it is RadioButton } > 2 }
        // Both sections must show the same glyph, so opening the price section leaves the brand
        // section open.
        assertEquals(listOf("\uEA56", "\uEA56"), listOf(brand, price).map { name(it).binding.ivFilter.text.toString() })
        views(sheetList).first { it is RadioButton && it.text == nova["value"].asString }.performClick()
        filters!!.binding!!.summaryView.performClick()
        // The filters the app must send: the category both as source and as
        // `filters[category_id]`, plus brand 1.
        val query = "products?source=category&source_value[]=$category&filters[category_id]=$category&filters[brand_id]=1&per_page=15"
        val filtered = names(get(query))
        run.settle { shown() == filtered }
        assertEquals(filtered, shown())
        // The shown count equals the brand's count in the filter, so all of brand 1's products in
        // this category fit one page of 15.
        assertEquals(nova["count"].asInt, filtered.size)
        assertTrue(filtered.size < firstPage.size)

        // The sort sheet: the price order reorders the filtered list as the server computes it.
        val byPrice = get("products/category/$category")["sortOptions"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "price_asc" }
        // The sort sheet is a child of the products screen, not of the activity.
        products!!.binding!!.sortView!!.binding.tabContainer.performClick()
        var sort: SortingSheetFragment? = null
        run.settle {
            sort = products!!.childFragmentManager.fragments.filterIsInstance<SortingSheetFragment>().firstOrNull()
            sort?.binding?.radioGroup?.childCount ?: 0 > 0
        }
        views(sort!!.binding!!.radioGroup).first { it is RadioButton && it.text == byPrice["name"].asString }.performClick()
        // `sort_by` is added to the filtered query, so sorting keeps the brand filter.
        val sorted = names(get("$query&sort_by=price_asc"))
        run.settle { shown() == sorted }
        assertEquals(sorted, shown())
        // The sorted list must differ from the filtered one, so the sort is seen to change the
        // order.
        assertNotEquals(filtered, sorted)

        // Another category's products open without the filters chosen here.
        activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to DeepLinking(1, DeepLinking.DeepLinkType.CATEGORY, DeepLinking.DeepLinkIdType.ReadyId)))
        fun shownIn(screen: ProductsCategoryFragment?) = (screen?.binding?.recyclerView?.adapter as? ProductsPageAdapter)?.items?.map { it.name }.orEmpty()
        // `opened` matches on the screen's own field, so the earlier products screen is not
        // mistaken for the new one.
        fun opened(match: (ProductsCategoryFragment) -> Boolean) = run.screens(activity).filterIsInstance<ProductsCategoryFragment>().firstOrNull { it.view != null && match(it) }
        run.settle { shownIn(opened { it.categoryId == "1" }).isNotEmpty() }
        // The list is compared with the unfiltered first page, so neither the brand nor the sort
        // chosen before carries over.
        assertEquals(names(get("products/category/1?per_page=15")), shownIn(opened { it.categoryId == "1" }))

        // A product's tag lists the store's products that carry it (the link is opened from the store).
        val navController = (run.navHost(activity) as NavHostFragment).navController
        // Popping the back stack and waiting for the host destination returns to the store before
        // the product link is sent.
        navController.popBackStack()
        run.settle { navController.currentDestination?.id == R.id.nav_host_fragment }
        val store = AccountScreen(run, activity)
        activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to DeepLinking(101, DeepLinking.DeepLinkType.PRODUCT, DeepLinking.DeepLinkIdType.ReadyId)))
        // The page is ready once its options are loaded and more than one image is bound.
        run.settle { store.shown<ProductDetailsFragment>()?.let { it.product.options != null && (it.binding?.productImagesRV?.childCount ?: 0) > 1 } == true }
        // The tags row holds both tags in one text; tapping it opens the tags sheet, where the
        // first tag alone is tapped.
        store.tap(store.shown<ProductDetailsFragment>()!!.requireView(), "#قطن  #صيفي")
        run.settle { store.shown<ProductTagsBottomSheetFragment>() != null }
        store.tap(store.shown<ProductTagsBottomSheetFragment>()!!.requireView(), "#قطن")
        // `tagIdText` holds the tag without its # sign.
        run.settle { shownIn(opened { it.tagIdText == "قطن" }).isNotEmpty() }
        // The tag is URL-encoded as a query value; product 101 must be the only product carrying
        // it.
        val tagged = names(get("products?source=tag&source_value[0]=" + URLEncoder.encode("قطن", "UTF-8") + "&per_page=15"))
        assertEquals(listOf(get("products/101/details")["data"].asJsonObject["name"].asString), tagged)
        assertEquals(tagged, shownIn(opened { it.tagIdText == "قطن" }))
    }
}
