/*
 * Tests BrandDetailsViewModel on its own, with no screen, against the stub server that AppRun
 * starts. Its dependency comes from the application's component. Both LiveData outputs are watched
 * with observeForever, which delivers values without a lifecycle owner. Expected values are read
 * from the same stub data files the server serves, so the checks follow the data. A known brand is
 * loaded first and an unknown one second, so the error case also shows that the earlier success is
 * not sent again.
 */
package com.elmerio.features.store.brandDetails

import android.content.Context
import androidx.paging.LoadState
import app.base.state.ArticlesResult
import app.filters.AppComponentHolder
import branddetails.BrandProductsLoaded
import com.elmerio.AppRun
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules a brand's products rest on: the server answers a brand's products with the brand,
 * and a brand the store does not have reaches the screen as the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class BrandDetailsRulesTest {

    private val run = AppRun()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val component = (context as AppComponentHolder).component

    @After
    fun stop() = run.stop()

    @Test
    fun aBrandsProductsComeWithTheBrandAndAnUnknownBrandReportsTheServersMessage() {
        val viewModel = BrandDetailsViewModel(component.cartPriceCalculator())
        val events = ArrayList<ArticlesResult>()
        var error: LoadState.Error? = null
        // Every emitted result is collected rather than only the last, so the count of loaded
        // events can be checked after the failure.
        viewModel.contentData.observeForever { events.add(it) }
        viewModel.errorState.observeForever { error = it }

        viewModel.loadProducts("2")
        run.settle { events.any { it is BrandProductsLoaded } }
        val loaded = events.filterIsInstance<BrandProductsLoaded>().single()
        val products = JsonParser.parseString(File("stubs/server/data/products.json").readText()).asJsonArray.map { it.asJsonObject }
        // Both sides are sorted, so only the set of product ids must match, not their order.
        assertEquals(products.filter { it["brandId"].asLong == 2L }.map { it["id"].asLong }.sorted(), loaded.products.map { it.id }.sorted())
        assertEquals(2L, loaded.brand?.id)
        assertEquals("فولت", loaded.brand?.name)

        viewModel.loadProducts("99")
        run.settle { error != null }
        val message = JsonParser.parseString(File("stubs/server/data/store.json").readText()).asJsonObject["messages"].asJsonObject["brand_not_found"].asJsonObject["ar"].asString
        assertEquals(message, error!!.error.message)
        // The failed load adds no second loaded event, and the loading flag is cleared even though
        // the load failed.
        assertTrue(events.filterIsInstance<BrandProductsLoaded>().size == 1)
        assertTrue(!viewModel.isLoading)
    }
}
