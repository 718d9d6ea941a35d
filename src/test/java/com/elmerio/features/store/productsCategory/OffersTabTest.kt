/*
 * Points the server's tab 2 at offers before the app starts, reads the expected offer names from
 * products/offers, then opens the shell's tab 1. The test waits until the products screen's
 * adapter shows those names in the same order. The equality check after the wait repeats the
 * comparison, so a timeout still fails with both lists shown.
 */
package com.elmerio.features.store.productsCategory

import adapters.ProductsPageAdapter
import com.elmerio.AppRun
import com.elmerio.features.store.settings.AccountScreen
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store shell's offers tab (nav_offers), from the start: it lists the store's offers from the server. */
@RunWith(RobolectricTestRunner::class)
class OffersTabTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theOffersTabListsTheStoresOffers() {
        // Set before launchToStore, so the shell starts with this configuration.
        run.server.setTab(2, "offers")
        val offers = JsonParser.parseString(URL(run.server.baseUrl() + "products/offers").readText()).asJsonObject["data"]
            .asJsonArray.map { it.asJsonObject["name"].asString }
        val store = AccountScreen(run, run.launchToStore())
        store.tab(1)
        // Returns null until the fragment, its binding and its adapter all exist, so settle keeps
        // polling until then.
        fun shown() = (store.shown<ProductsCategoryFragment>()?.binding?.recyclerView?.adapter as ProductsPageAdapter?)?.items?.map { it.name }
        run.settle { shown() == offers }
        assertEquals(offers, shown())
    }
}
