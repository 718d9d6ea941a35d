/*
 * Drives SearchViewModel directly, without screens, against the stub server and compares its
 * answers with the server's own data file. Every success emitted by contentData is collected in
 * pages, and the local search function waits until one more arrives, so each call returns the
 * answer to that call. The expected ids come from the Arabic names in products.json, and paging
 * stops once the view model's pagination has no next cursor.
 */
package com.elmerio.features.store.search

import android.content.Context
import app.base.state.ArticlesResult
import app.filters.AppComponentHolder
import com.elmerio.AppRun
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.actions.GetSearchProductSuccess

/**
 * The rule the search rests on: the server matches a query against the products' names in the
 * app's language (Arabic, the store's default), and the app pages through its answer by cursor.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    private val run = AppRun()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The application is cast to AppComponentHolder to reach the component that supplies the cart
     * price calculator.
     */
    private val component = (context as AppComponentHolder).component

    @After
    fun stop() = run.stop()

    @Test
    fun aQueryMatchesTheNamesInTheAppsLanguageOnlyAndItsAnswerPagesByCursor() {
        val viewModel = SearchViewModel(component.cartPriceCalculator())
        val pages = ArrayList<GetSearchProductSuccess>()
        // observeForever needs no lifecycle owner; only success results are kept.
        viewModel.contentData.observeForever { result: ArticlesResult -> if (result is GetSearchProductSuccess) pages.add(result) }
        fun search(query: String, page: Int): GetSearchProductSuccess {
            // The count before the call is what the wait compares with, so an earlier result is
            // never mistaken for this one.
            val count = pages.size
            // Asks for two products per page, so a few matches already span several pages.
            viewModel.searchProducts(query, null, page, 2)
            run.settle { pages.size > count }
            return pages.last()
        }

        // What the store's data says: the products whose Arabic name holds the query.
        val products = JsonParser.parseString(File("stubs/server/data/products.json").readText()).asJsonArray.map { it.asJsonObject }
        // The match count is held to 3 or 4, so the query always spans exactly two pages of two.
        val query = "لك"
        val expected = products.filter { query in it["name"].asJsonObject["ar"].asString }.map { it["id"].asLong }
        assertTrue(expected.toString(), expected.size in 3..4)

        // Two at a time, the pages follow the cursor until it names no next page.
        val found = ArrayList<Long>()
        var page = 1
        do {
            // The page number rises by one per call, and the loop goes on while the server reports
            // a next cursor.
            val shown = search(query, page++)
            assertTrue(shown.data.size <= 2)
            found.addAll(shown.data.map { it.id })
        } while (viewModel.pagination.next != null)
        assertEquals(expected.sorted(), found.sorted())
        // A distinct count equal to the expected size shows that no product came back on two
        // pages.
        assertEquals(expected.size, found.distinct().size)

        // A name in the store's other language finds nothing.
        val english = products.first { it["id"].asLong == expected.first() }["name"].asJsonObject["en"].asString
        assertTrue(search(english, 1).data.isEmpty())
        // An empty answer names no next page.
        assertNull(viewModel.pagination.next)
    }
}
