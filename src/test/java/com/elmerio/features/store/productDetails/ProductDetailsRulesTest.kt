/*
 * Checks ProductOptionsHelper's option rules on hand-built options without a server, then drives
 * ProductDetailsViewModel against the test server to see how it prices and refuses cart lines. The
 * helper tests share two fixtures: a required Size radio with S and M, and an Engraving text
 * option shown only while value 12 (M) of option 1 is chosen. The helper changes the options and
 * the shown list it is given in place, so the assertions read those same lists after each call.
 * The server test creates a cart, points the cart counter at it, and reads product 101's details
 * before calling addToCart.
 */
package com.elmerio.features.store.productDetails

import android.content.Context
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.base.state.ArticlesResult
import app.filters.AppComponentHolder
import app.filters.ProductOptionsHelper
import com.elmerio.AppRun
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.Price
import com.elmerio.models.ProductDetailsResponseModel
import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.OptionValue
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules a product's options rest on (ProductOptionsHelper): an option shown by a chosen value
 * must then be answered, a radio keeps one chosen value, the price adds the shown options' chosen
 * values for the quantity, and the cart is sent each answer; and the server prices the line from
 * the options the app sends, refusing a missing required one.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsRulesTest {

    private val run = AppRun()
    /**
     * The component comes from the application, and the server test builds its view model from
     * that same component.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val component = (context as AppComponentHolder).component

    @After
    fun stop() = run.stop()

    /**
     * Both values cost nothing, so these fixtures test visibility and choice, not price.
     */
    private val small = OptionValue(id = 11, name = "S", price = Price(0.0))
    private val medium = OptionValue(id = 12, name = "M", price = Price(0.0))
    private fun size() = ProductOption(id = 1, name = "Size", type = FieldsType.Radio.value, required = true, values = arrayListOf(small, medium))
    /**
     * Engraving is not required, and it is shown only while option 1 has value 12 chosen.
     */
    private fun engraving() = ProductOption(id = 5, name = "Engraving", type = FieldsType.Text.value, visibilityConditionOption = 1, visibilityConditionValue = 12)

    /** An options list that counts its redraws. */
    private class Options : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var redraws = 0
        init {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // onChanged fires for a whole-list notification, so redraws counts full redraws.
                override fun onChanged() { redraws++ }
            })
        }
        override fun getItemCount() = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    @Test
    fun anOptionShownByAChosenValueMustThenBeAnsweredAndARadioKeepsOneChosenValue() {
        val all = arrayListOf(size(), engraving())
        // Nothing is chosen yet, so only Size passes isVisible.
        val shown = ArrayList(all.filter { ProductOptionsHelper.isVisible(it, all) })
        val list = Options()
        assertEquals(listOf("Size"), shown.map { it.name })
        // Size is required and unanswered, so it is the first missing option.
        assertEquals("Size", ProductOptionsHelper.missingRequired(all)?.name)

        // M shows the engraving, which must then be answered though not required.
        ProductOptionsHelper.selectValue(list, all[0].values!![1], 0, shown, all)
        assertEquals(listOf("Size", "Engraving"), shown.map { it.name })
        assertEquals(1, list.redraws)
        // Once shown, Engraving is reported missing even though it is not required.
        assertEquals("Engraving", ProductOptionsHelper.missingRequired(all)?.name)
        all[1].inputField = "Ali"
        assertNull(ProductOptionsHelper.missingRequired(all))

        // S instead: the only chosen value, and the engraving goes (no answer is asked of it).
        all[1].inputField = ""
        ProductOptionsHelper.selectValue(list, all[0].values!![0], 0, shown, all)
        // Choosing S deselects M, leaving S as the only selected value and the only input value.
        assertEquals(listOf(true, false), all[0].values!!.map { it.isSelected })
        assertEquals(listOf(11L), all[0].inputValues!!.map { it.id })
        assertEquals(listOf("Size"), shown.map { it.name })
        assertNull(ProductOptionsHelper.missingRequired(all))
    }

    @Test
    fun thePriceAddsTheShownOptionsChosenValuesForTheQuantityAndTheCartIsSentEachAnswer() {
        // L adds 10, and this copy of Size already has L as its chosen input.
        val large = OptionValue(id = 13, name = "L", price = Price(10.0), isSelected = true)
        val size = size().copy(values = arrayListOf(small, large), inputValues = arrayListOf(large))
        val wrap = OptionValue(id = 31, price = Price(5.0), isSelected = true)
        val print = OptionValue(id = 32, price = Price(15.0), isSelected = true)
        val extras = ProductOption(id = 3, type = FieldsType.Checkbox.value, values = arrayListOf(wrap, print), inputValues = arrayListOf(wrap, print))
        // Shown only with M: its chosen value adds nothing while hidden.
        val hidden = ProductOption(id = 6, type = FieldsType.Radio.value, visibilityConditionOption = 1, visibilityConditionValue = 12,
            values = arrayListOf(OptionValue(id = 61, price = Price(50.0), isSelected = true)))
        // Drops the visibility condition, so this engraving is always shown, answered with a name.
        val name = engraving().copy(visibilityConditionOption = null).apply { inputField = "Ali" }
        val picture = ProductOption(id = 7, type = FieldsType.Image.value, imagesUrl = arrayListOf(ImageModel(url = "u/1.png")))
        val unanswered = ProductOption(id = 8, type = FieldsType.Text.value)
        // Worked price: base 79 plus L's 10, wrap's 5 and print's 15 gives 109. The hidden
        // option's 50 is skipped because option 1 holds value 13, not 12. Times quantity 2, that
        // gives 218.
        val options = listOf(size, extras, hidden, name, picture, unanswered)

        assertEquals(Price(218.0, "SAR"), ProductOptionsHelper.calculatePrice("", options, null, 2, Price(79.0, "SAR")))
        // Each shown, answered option becomes one request entry: the radio sends its single value
        // id, the checkbox a list of ids, the text option its answer and the image option its URL.
        // Hidden option 6 and unanswered option 8 are left out.
        assertEquals(
            listOf(1L to 13L, 3L to listOf(31L, 32L), 5L to listOf("Ali"), 7L to listOf("u/1.png")),
            ProductOptionsHelper.toRequestOptions(options).map { it.id to it.value },
        )
    }

    @Test
    fun theServerPricesTheLineFromTheOptionsItIsSentAndRefusesAMissingRequiredOne() {
        // The server makes a new cart, and the counter is set to its id so addToCart adds to that
        // cart.
        val cart = JsonParser.parseString(URL(run.server.baseUrl() + "cart/generate").readText()).asJsonObject["data"].asJsonObject["id"].asLong
        component.cartCounter().setCartId(cart)
        val details = Gson().fromJson(URL(run.server.baseUrl() + "products/101/details").readText(), ProductDetailsResponseModel::class.java).data!!
        // The view model gets the component's own calculator, repositories, counter and words.
        val viewModel = ProductDetailsViewModel(component.cartPriceCalculator(), component.cartRepository(), component.storeRepository(), component.cartCounter(), component.languageWords())
        val events = ArrayList<ArticlesResult>()
        var error: LoadState.Error? = null
        // observeForever is used because the test has no lifecycle owner; the observers keep every
        // content event and the last error.
        viewModel.contentData.observeForever { events.add(it) }
        viewModel.errorState.observeForever { error = it }
        // Looks up one of product 101's options by id; first throws if the details lack that
        // option.
        fun option(id: Long) = details.options!!.first { it.id == id }

        // Without the size the server refuses the line, naming the option.
        option(3).values!!.forEach { it.isSelected = true }
        // Both checkbox values are flagged selected and also added as input values, as the helper
        // tests build chosen options.
        option(3).inputValues!!.addAll(option(3).values!!)
        // Option 1 is left out, so the server refuses the line and the view model reports an
        // error.
        viewModel.addToCart(101, 1, arrayListOf(option(3)), false)
        run.settle { error != null }
        // The message is printed on failure, and it must name the missing option.
        assertTrue(error!!.error.message, error!!.error.message!!.contains(option(1).name!!))

        // Large (+10), both extras (+5, +15) and a printed name: 79 + 30 for each of two.
        option(1).values!!.last().isSelected = true
        // The chosen value is both marked and added to inputValues, the same way as for the
        // checkbox above.
        option(1).inputValues!!.add(option(1).values!!.last())
        option(4).inputField = "Ali"
        viewModel.addToCart(101, 2, arrayListOf(option(1), option(3), option(4)), false)
        // A count of 2 means the line with quantity 2 was accepted.
        run.settle { component.cartCounter().getCart()?.count == 2 }
        val line = JsonParser.parseString(URL(run.server.baseUrl() + "cart/$cart").readText()).asJsonObject["data"].asJsonObject["items"].asJsonArray.single().asJsonObject
        // The unit price of 109 and the total of 218 come from the server, which prices the line
        // from the options sent.
        assertEquals(109.0, line["price"].asJsonObject["amount"].asDouble, 0.0)
        assertEquals(218.0, line["totalPrice"].asJsonObject["amount"].asDouble, 0.0)
        // The text option's answer comes last among the selected options and is stored as their
        // value name.
        assertEquals("Ali", line["selectedOptions"].asJsonArray.last().asJsonObject["valueName"].asString)
    }
}
