/*
 * Drives the app from launch against the stub store server and compares each brand list on screen
 * with the server's own JSON for the same request, not with fixed lists. It starts on the home
 * page and opens a brand from the brands section. It then switches the bottom navigation to the
 * brands tab, searches, and opens a brand from that list. The shared brandProducts helper finds
 * whichever brand screen is resumed and waits for its products.
 */
package com.elmerio.features.store.brands

import android.view.View
import adapters.ProductsPageAdapter
import brandcells.BrandAdapter
import com.elmerio.models.Brand
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.categories.CategoriesScreen
import com.elmerio.features.store.homePage.HomePageFragment
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Brands, from the program's start against the store server: the brands tab lists the
 * store's brands, its search narrows them, and a brand (from the list or the home page's brands
 * section) shows its products.
 */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {

    private val run = AppRun()
    private val screens = CategoriesScreen(run)

    @After
    fun stop() = run.stop()

    /**
     * Fetches the path straight from the stub server and keeps the "name" of each entry in its
     * "data" array, the same answer the app receives.
     */
    private fun names(path: String): List<String> =
        JsonParser.parseString(URL(run.server.baseUrl() + path).readText()).asJsonObject["data"].asJsonArray.map { it.asJsonObject["name"].asString }

    /** The brand screen that shows, with the names of its products once they are in. */
    private fun brandProducts(activity: androidx.fragment.app.FragmentActivity): List<String> {
        var details: BrandDetailsFragment? = null
        run.settle {
            // Only a resumed details fragment counts, so an earlier one left paused on the back
            // stack is skipped; the wait ends once its list has at least one item.
            details = run.screens(activity).filterIsInstance<BrandDetailsFragment>().firstOrNull { it.isResumed }
            (details?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        return (details!!.binding!!.recyclerView.adapter as ProductsPageAdapter).items.map { it.name!! }
    }

    @Test
    fun theBrandsTabListsSearchesAndOpensBrandsAsTheHomePagesBrandsSectionDoes() {
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // A brand of the home page's brands section shows its products.
        val homeList = home!!.binding!!.recyclerView
        // Each round scrolls another 400 pixels, until the brands section is in view with the
        // brand's name drawn.
        run.settle { homeList.scrollBy(0, 400); screens.texts(homeList).contains("فولت") }
        screens.tap(homeList, "فولت")
        assertEquals(names("brands/2"), brandProducts(activity))

        // The brands tab lists the store's brands.
        run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView.selectedItemId = R.id.brands_page
        // Setting the selected item switches tabs as a tap would; the wait below finds the brands
        // fragment once its list has items.
        var brands: BrandsFragment? = null
        run.settle {
            brands = run.screens(activity).filterIsInstance<BrandsFragment>().firstOrNull()
            (brands?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        val list = brands!!.binding!!.recyclerView
        // The adapter holds untyped items, so each is cast to Brand for its name.
        fun shown() = (list.adapter as BrandAdapter).items.map { (it as Brand).name }
        assertEquals(names("brands"), shown())
        assertEquals(3, shown().size)

        // Its search narrows them as the server does.
        brands!!.binding!!.searchEditText.setText("بيت")
        run.settle { shown().size == 1 }
        // Compared with the server's answer to the keyword query, so the app's filtering must
        // agree with the server's, down to the order.
        assertEquals(names("brands?keyword=%D8%A8%D9%8A%D8%AA"), shown())

        // A brand of the list shows its products.
        run.settle { screens.texts(list).contains("بيت العود") }
        screens.tap(list, "بيت العود")
        // The tapped brand must be the server's brand 3, since its products are compared with the
        // first page of 15 from that brand's endpoint.
        assertEquals(names("brands/3?per_page=15"), brandProducts(activity))
    }
}
