/*
 * Checks the products screen's building blocks without the screen itself. FilterQueryBuilder turns
 * chosen filters into query parameters and keeps them in its shared queryParams map.
 * PriceFilterViewHolder validates a typed price range. ProductsCategoryViewModel's request is
 * answered by the stub server and checked against products.json. NotifyMeSheetViewModel reports
 * the server's refusal. The shared map is cleared after each test and before the query test, so
 * choices never carry over between tests.
 */
package com.elmerio.features.store.productsCategory

import android.content.Context
import android.view.LayoutInflater
import androidx.paging.LoadState
import app.base.state.ArticlesResult
import app.databinding.PriceFilterBinding
import app.filters.AppComponentHolder
import app.filters.FilterQueryBuilder
import app.productscategory.events.SearchProductsLoadedEvent
import com.elmerio.AppRun
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.models.BaseModel.Filter
import com.elmerio.models.BaseModel.Filter.FilterKey
import com.elmerio.models.BaseModel.Filter.Values
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import filterlist.PriceFilterViewHolder
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the products screen rests on: the filters' query, a custom price range, the server's
 * answer to a filtered and sorted request from the app, and a refused availability notice.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsCategoryRulesTest {

    private val run = AppRun()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The dependency component comes from the application itself, which must implement
     * AppComponentHolder.
     */
    private val component = (context as AppComponentHolder).component

    @After
    fun stopServer() {
        run.stop()
        // queryParams is static state that outlives the test instance. Leaving it set would add
        // filters to other tests' requests.
        FilterQueryBuilder.queryParams = linkedMapOf()
    }

    @Test
    fun theQueryNamesEachChoiceAndTheCategoryUnlessOneIsChosenAndRemovingAFilterDropsItsKeys() {
        FilterQueryBuilder.queryParams = linkedMapOf()
        // An open upper bound "*" becomes an empty max, so filters[price][max] is "".
        val price = Filter(key = FilterKey.Price, label = "Price", selectedPrice = Pair(300, "*"))
        val brand = Filter(key = FilterKey.Brand, label = "Brand", selectedValue = Values(key = "3", value = "Oud House"))
        // A filter with a null key is a product option: it is sent as filters[variants][label]
        // with the value's text, while the brand is sent by its key. The category argument "3"
        // appears both as filters[category_id] and as source_value[].
        val size = Filter(key = null, label = "Size", selectedValue = Values(key = "32", value = "100 ml"))
        assertEquals(
            mapOf(
                "filters[price][min]" to "300", "filters[price][max]" to "", "filters[brand_id]" to "3",
                "filters[variants][Size]" to "100 ml", "filters[category_id]" to "3", "source_value[]" to "3",
            ),
            FilterQueryBuilder.buildFilterQuery("3", arrayListOf(price, brand, size)),
        )

        // The list holds a second size entry with another value. removeFilter drops every size
        // entry and the size's query key, and leaves the others in order.
        val selected = arrayListOf(price, brand, size, size.copy(selectedValue = Values(key = "31", value = "50 ml")))
        FilterQueryBuilder.removeFilter(selected, size)
        assertEquals(listOf(price, brand), selected)
        assertFalse("filters[variants][Size]" in FilterQueryBuilder.queryParams)

        FilterQueryBuilder.queryParams = linkedMapOf()
        // A chosen category takes the place of the "1" argument: only filters[category_id] 12 is
        // sent, with no source_value[].
        val subcategory = Filter(key = FilterKey.Category, label = "Category", selectedValue = Values(key = "12"))
        assertEquals(mapOf("filters[category_id]" to "12"), FilterQueryBuilder.buildFilterQuery("1", arrayListOf(subcategory)))
    }

    @Test
    fun aCustomPriceRangeNeedsBothBoundsAndSwapsReversedOnes() {
        val holder = PriceFilterViewHolder(PriceFilterBinding.inflate(LayoutInflater.from(context)))
        val from = holder.binding.etPriceFrom
        val to = holder.binding.etPriceTo
        val price = Filter(key = FilterKey.Price, label = "Price")
        val chosen = ArrayList<Filter>()

        from.setText("500")
        // The arguments are passed as (to, from). With only the lower bound typed, nothing is
        // chosen.
        PriceFilterViewHolder.applyPriceFilter(holder, price, to, from) { chosen.add(it) }
        assertTrue(chosen.isEmpty())

        // The surrounding spaces are trimmed before the number is read.
        to.setText(" 120 ")
        PriceFilterViewHolder.applyPriceFilter(holder, price, to, from) { chosen.add(it) }
        assertEquals(listOf(price), chosen)
        // Reversed bounds are swapped: 500 to 120 becomes a minimum of 120 (an Int) and a maximum
        // of "500" (a String), and the two fields swap their text as well.
        assertEquals(Pair(120, "500"), price.selectedPrice)
        assertTrue(price.isManualPrice)
        assertEquals("120", from.text.toString().trim())
        assertEquals("500", to.text.toString().trim())
    }

    @Test
    fun theServerNarrowsAndOrdersACategoryAsTheAppsFiltersAndOrderAsk() {
        val viewModel = ProductsCategoryViewModel(component.cartPriceCalculator())
        val events = ArrayList<ArticlesResult>()
        viewModel.contentData.observeForever { events.add(it) }
        // Clears earlier emissions, requests category 3, waits for the loaded event and requires
        // exactly one.
        fun load(sortBy: String?): SearchProductsLoadedEvent {
            events.clear()
            viewModel.getDataLocal(categoryId = "3", sortBy = sortBy)
            run.settle { events.any { it is SearchProductsLoadedEvent } }
            return events.filterIsInstance<SearchProductsLoadedEvent>().single()
        }

        // As the filters sheet does: the lowest preset price range and the option's last value.
        val filters = load(null).filters!!
        val chosen = ArrayList<Filter>()
        val price = filters.single { it.key == FilterKey.Price }
        val range = price.getFilterValues()[0]
        FilterQueryBuilder.selectFilterValue(price, range, 0) { chosen.add(it) }
        val size = filters.single { it.key == null }
        val large = size.getFilterValues().last()
        FilterQueryBuilder.selectFilterValue(size, large, 0) { chosen.add(it) }
        // The returned map is discarded; the call matters because it fills the shared queryParams,
        // which the next load sends.
        FilterQueryBuilder.buildFilterQuery("3", chosen)
        val shown = load("price_desc").products

        // What the store's data says: perfumes at a price in the range with that option value,
        // dearest first.
        fun named(texts: JsonObject, name: String?) = texts.entrySet().any { it.value.asString == name }
        // A sale price counts only when it is below the regular price.
        fun cost(p: JsonObject) = if (p.has("salePrice") && p["salePrice"].asDouble < p["price"].asDouble) p["salePrice"].asDouble else p["price"].asDouble
        // Read relative to the working directory. A product qualifies if its cost lies within the
        // chosen range and one of its options has the size's label with the chosen value's name in
        // any language.
        val expected = JsonParser.parseString(File("stubs/server/data/products.json").readText()).asJsonArray.map { it.asJsonObject }
            .filter { it["categoryId"].asLong == 3L && cost(it) >= range.from!! && cost(it) <= range.to!!.toDouble() }
            .filter { p ->
                p.has("options") && p["options"].asJsonArray.any { o ->
                    named(o.asJsonObject["name"].asJsonObject, size.label) &&
                        o.asJsonObject["values"].asJsonArray.any { named(it.asJsonObject["name"].asJsonObject, large.value) }
                }
            }
            .sortedByDescending { cost(it) }
            .map { it["id"].asLong }
        // At least two products must match, so the order is actually tested; the list itself is
        // the failure message.
        assertTrue(expected.toString(), expected.size >= 2)
        assertEquals(expected, shown.map { it.id })
    }

    @Test
    fun aNoticeWithoutAnyContactIsRefusedByTheServerAndReported() {
        val viewModel = NotifyMeSheetViewModel(component.cartPriceCalculator())
        var error: LoadState.Error? = null
        viewModel.errorState.observeForever { error = it }

        // Every contact is null, so the server must refuse the notice.
        viewModel.notifyMe(115L, null, null, null, 0L)
        run.settle { error != null }

        // contact_required holds the refusal in several languages; the error's message must equal
        // one of them.
        val refusal = JsonParser.parseString(File("stubs/server/data/store.json").readText()).asJsonObject["messages"].asJsonObject["contact_required"].asJsonObject
        assertTrue(error!!.error.message, refusal.entrySet().any { it.value.asString == error!!.error.message })
        // The refused notice left no availability request for product 115.
        assertEquals(0, run.server.availabilityRequests(115L).size())
    }
}
