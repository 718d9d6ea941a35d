package com.elmerio.features.store.search

import android.view.KeyEvent
import android.view.View
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import app.filters.AppComponentHolder
import app.product.cell.ProductCellView2
import app.storage.UserSession
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.LoginModel
import com.elmerio.models.Product
import com.elmerio.models.User
import loadmore.LoadMoreView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.like.LikeButton
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Search, from the program's start against the store server: the home page's search bar
 * opens it, typing shows quick results whose "display all" opens the full results, a query lists
 * what the server finds (or the empty state), the query is kept in the
 * history that the delete alert clears, and a result's add to cart and heart change the server's
 * cart and wishlist.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private var token = ""

    private fun get(path: String): JsonElement =
        JsonParser.parseString((URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection)
            .apply { if (token.isNotEmpty()) setRequestProperty("Authorization", "Bearer $token") }
            .inputStream.reader().readText()).asJsonObject["data"]

    private fun post(path: String, body: String): com.google.gson.JsonObject {
        val connection = URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun matches(query: String) = get("products/search?query=${URLEncoder.encode(query, "UTF-8")}&per_page=15").asJsonArray.map { it.asJsonObject["name"].asString }

    /** Types [query] in the search field (which shows the suggestions again) and presses Enter. */
    private fun search(screen: SearchFragment, query: String) {
        val binding = screen.binding!!
        binding.toolbar.searchBar.binding.etSearch.setText(query)
        // The typed text's quick results come after the field's wait, before Enter.
        val quick = matches(query)
        run.settle {
            binding.searchSuggestionsLayout.isShown && !binding.searchResultsLayout.isShown &&
                if (quick.isEmpty()) binding.emptySuggestionsView.emptyStateLayout.isShown
                else (binding.rvSuggestions.adapter as app.adapters.MultiTypeAdapter).items.map { (it as Product).name } == quick
        }
        binding.toolbar.searchBar.binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun aQueryListsTheServersMatchesIsKeptInTheHistoryAndItsResultsChangeTheCartAndWishlist() {
        // A signed-in customer (with the store's token, so her cart is hers): the heart of a guest asks to sign in first.
        post("auth/email/send_verification", """{"email":"sara@example.com"}""")
        val code = run.server.verificationCode("sara@example.com")
        token = post("auth/email/verify", """{"email":"sara@example.com","code":"$code"}""")["accessToken"].asString
        UserSession(RuntimeEnvironment.getApplication()).apply {
            setLoginModel(LoginModel(accessToken = token))
            saveUser(User(id = 1, firstName = "Sara"))
        }
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        home!!.binding!!.searchToolbar.binding.searchView.binding.fakeLayout.performClick()
        var screen: SearchFragment? = null
        run.settle {
            screen = run.screens(activity).filterIsInstance<SearchFragment>().firstOrNull()
            screen?.binding != null
        }

        val binding = screen!!.binding!!
        fun shown() = (binding.rvProducts.adapter as adapters.ProductsPageAdapter).items.map { it.name }

        // While a query is typed its quick results list the server's matches; from seven on, their
        // "display all" footer opens the full results.
        binding.toolbar.searchBar.binding.etSearch.setText("ا")
        val quick = binding.rvSuggestions.adapter as app.adapters.MultiTypeAdapter
        run.settle { quick.items.map { (it as Product).name } == matches("ا") }
        assertTrue(quick.items.size >= 7)
        // Each quick result's row spans the list.
        run.settle { binding.rvSuggestions.findViewHolderForAdapterPosition(0) != null }
        assertEquals(binding.rvSuggestions.width, binding.rvSuggestions.findViewHolderForAdapterPosition(0)!!.itemView.width)
        binding.rvSuggestions.scrollToPosition(quick.itemCount - 1)
        run.settle { views(binding.rvSuggestions).any { it is LoadMoreView && it.isShown } }
        assertTrue("عرض الكل" in run.texts(binding.rvSuggestions))
        views(binding.rvSuggestions).first { it is LoadMoreView }.performClick()
        run.settle { binding.searchResultsLayout.isShown && shown() == matches("ا") }
        // A short scroll down, far from the end, asks for no further page.
        binding.rvProducts.scrollBy(0, 100)
        assertTrue(!screen!!.viewModel.isNewPageLoading)

        // The query lists the products the server matches, in its order.
        val query = "ملكي"
        search(screen!!, query)
        val expected = matches(query)
        run.settle { shown() == expected && binding.searchResultsLayout.isShown }
        assertEquals(expected, shown())
        assertTrue(expected.size in 1..3)
        assertTrue(binding.rvProducts.isShown && !binding.emptyResultsView.emptyStateLayout.isShown)
        assertEquals(listOf(query), screen!!.searchHistoryShared.getSearchHistory())

        // Add to cart and the heart of the first result change the server's cart and wishlist.
        val carts = (activity.application as AppComponentHolder).component.cartCounter()
        val product = (binding.rvProducts.adapter as adapters.ProductsPageAdapter).items.first()
        run.settle { carts.getCartId() != 0 && binding.rvProducts.findViewHolderForItemId(product.id) != null }
        val cell = views(binding.rvProducts.findViewHolderForItemId(product.id)!!.itemView).filterIsInstance<ProductCellView2>().first()
        cell.findViewById<View>(R.id.view_7f0a0179)!!.performClick()
        fun cartLines() = get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.map { it.asJsonObject["productId"].asLong }
        run.settle { product.id in cartLines() }
        assertEquals(listOf(product.id), cartLines())
        views(cell).filterIsInstance<LikeButton>().first { it.visibility == View.VISIBLE }.performClick()
        fun wishlist() = get("products/favorites").asJsonArray.map { it.asJsonObject["product"].asJsonObject["id"].asLong }
        run.settle { product.id in wishlist() }
        assertEquals(listOf(product.id), wishlist())

        // A query that matches nothing shows the empty state.
        search(screen!!, "لا يوجد")
        run.settle { binding.emptyResultsView.emptyStateLayout.isShown }
        assertTrue(binding.emptyResultsView.emptyStateLayout.isShown && !binding.rvProducts.isShown)
        assertTrue(shown().isEmpty())

        // Back to the suggestions: the history shows both queries; the delete alert clears it.
        binding.toolbar.getChildAt(0).performClick()
        run.settle { binding.clearSearchView.isShown }
        assertEquals(listOf("لا يوجد", query), (binding.rvSearchHistory.adapter as adapters.MultiTypeListAdapter).items)
        binding.btnClearSearchHistory.performClick()
        var alert: AlertDeleteSearchHistorySheetFragment? = null
        run.settle {
            alert = screen!!.childFragmentManager.fragments.filterIsInstance<AlertDeleteSearchHistorySheetFragment>().firstOrNull()
            alert?.binding != null
        }
        alert!!.binding!!.btnConfirm.performClick()
        run.settle { binding.clearSearchView.visibility == View.GONE }
        assertEquals(View.GONE, binding.clearSearchView.visibility)
        assertTrue(screen!!.searchHistoryShared.getSearchHistory().isEmpty())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("search_history", null) == null)
    }
}
