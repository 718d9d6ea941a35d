/*
 * Runs the home page end to end against the store server. It starts the app and waits for the home
 * list. It checks the section order, then a product card's cart button against the server cart and
 * the heart against the wishlist, both as a guest and signed in. Then come pull to refresh, the
 * price layout, the later sections, and the links from a square image and the slider. A second
 * test selects a category tab and checks that it replaces the home list. Server state is read over
 * HTTP, with a bearer token where the request needs the customer.
 */
package com.elmerio.features.store.homePage

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.HomeAdapter
import adapters.ProductsPageAdapter
import app.filters.AppComponentHolder
import app.product.cell.ProductCellView2
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.models.HomePageModel.ComponentType
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.like.LikeButton
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.store.settings.AccountScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page, from the program's start against the store server: its sections (square
 * images, a countdown, store features and testimonials among them), pull to refresh, a category
 * tab, and what a product card changes on the server (a guest's heart asks for sign-in).
 */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Sends the bearer header only when a token is given. Without one, the server answers as a
     * guest.
     */
    private fun get(path: String, token: String? = null): JsonElement {
        val connection = URL(run.server.baseUrl() + path).openConnection()
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        return JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["data"]
    }

    /**
     * Returns the view and all its descendants in depth-first pre-order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun homePage(): Pair<HomePageFragment, HomeAdapter> {
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // The home list's adapter, once it has items.
        return home!! to home!!.binding!!.recyclerView.adapter as HomeAdapter
    }

    @Test
    fun theHomeTabShowsTheStoresSectionsAndItsCardsChangeTheServersCartAndWishlist() {
        val (home, adapter) = homePage()
        assertEquals(
            listOf(
                ComponentType.PhotosSlider, ComponentType.Categories, ComponentType.Products, ComponentType.FixedBanner, ComponentType.Products,
                ComponentType.Brands, ComponentType.SquareImages, ComponentType.Countdown, ComponentType.StoreFeatures, ComponentType.Testimonials,
            ),
            adapter.items.map { it.type },
        )
        // The product under test is the first product of the first products section.
        val product = adapter.items.first { it.type == ComponentType.Products }.settings.products!!.first()
        // The first products section is scrolled to, under the toolbars.
        home.binding!!.recyclerView.scrollToPosition(adapter.items.indexOfFirst { it.type == ComponentType.Products })
        run.settle { views(home.binding!!.recyclerView).any { it is ProductCellView2 } }
        val cell = views(home.binding!!.recyclerView).filterIsInstance<ProductCellView2>().first()
        // The message lists the cell's texts, so a failure shows what the cell did show.
        assertTrue(run.texts(cell).toString(), product.name in run.texts(cell))

        // "Add to cart" twice: one line of quantity 2 on the server, and the device's count follows.
        val carts = (home.requireContext().applicationContext as AppComponentHolder).component.cartCounter()
        // Waits for a nonzero cart id before adding, so the server lines can later be read under
        // that id.
        run.settle { carts.getCartId() != 0 }
        repeat(2) {
            cell.findViewById<View>(R.id.view_7f0a0179)!!.performClick()
            // Waits for the count to pass `it`, which is 0 and then 1, so each tap is counted
            // before the next one.
            run.settle { (carts.getCart()?.count ?: 0) > it }
        }
        // Two adds of the same product have to make one line, and `single()` fails on more.
        val line = get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.single().asJsonObject
        assertEquals(product.id, line["productId"].asLong)
        assertEquals(2, line["quantity"].asInt)
        assertEquals(2, carts.getCart()?.count)

        // A guest's heart asks for sign-in and keeps nothing: the card is drawn again with its empty heart.
        fun heart() = views(views(home.binding!!.recyclerView).filterIsInstance<ProductCellView2>().first())
            .filterIsInstance<LikeButton>().first { it.visibility == View.VISIBLE }
        // Reads the favorite status from the adapter's model, not from the view.
        fun favorite() = adapter.items.first { it.type == ComponentType.Products }.settings.products!!.first().favorite?.status
        val account = AccountScreen(run, home.requireActivity())
        heart().performClick()
        // The sign-in sheet has to appear and the heart has to end up not liked.
        run.settle { account.shown<HostLoginSheetFragment>() != null && !heart().isLiked }
        assertFalse(heart().isLiked)
        // This read has no token, so the guest's wishlist must stay empty.
        assertEquals(0, get("products/favorites").asJsonArray.size())
        account.shown<HostLoginSheetFragment>()!!.dismiss()

        // Signed in, the heart puts the product on the customer's wishlist, and a second tap takes it off.
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"), 1, "omar@example.com", "omar@example.com")
        // The session's access token is used for the signed-in reads below.
        val token = account.session.getAccessToken()
        account.tab(0)
        home.binding!!.recyclerView.scrollToPosition(adapter.items.indexOfFirst { it.type == ComponentType.Products })
        run.settle { views(home.binding!!.recyclerView).any { it is ProductCellView2 } }
        heart().performClick()
        run.settle { favorite() == true }
        assertEquals(product.id, get("products/favorites", token).asJsonArray.single().asJsonObject["product"].asJsonObject["id"].asLong)
        // The card is bound again with the product's new state before the second tap.
        heart().performClick()
        run.settle { favorite() == false }
        assertEquals(0, get("products/favorites", token).asJsonArray.size())

        // Pull to refresh loads the sections again: a wishlist change made elsewhere shows.
        val post = URL("${run.server.baseUrl()}products/favorites/${product.id}").openConnection() as HttpURLConnection
        post.setRequestProperty("Authorization", "Bearer $token")
        post.requestMethod = "POST"
        assertEquals(200, post.responseCode)
        // Reads SwipeRefreshLayout's private `mListener` field by reflection and calls it, which
        // runs the refresh without a drag gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(home.binding!!.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        run.settle { favorite() == true }
        assertEquals(true, favorite())

        // A product with options shows "يبدأ من" beside its starting price, on its line.
        home.binding!!.recyclerView.scrollToPosition(adapter.items.indexOfLast { it.type == ComponentType.Products })
        run.settle { views(home.binding!!.recyclerView).any { it is ProductCellView2 && "يبدأ من" in run.texts(it) } }
        val from = views(home.binding!!.recyclerView).first { it is ProductCellView2 && "يبدأ من" in run.texts(it) }
        val (label, price) = listOf(R.id.view_7f0a0859, R.id.view_7f0a0806).map { from.findViewById<View>(it)!! }
        // Puts the label to the left of the price with the same top edge, so the two sit on one
        // line.
        assertTrue(label.right <= price.left && label.top == price.top)

        // The square images, the countdown, the store's features and its testimonials show, each
        // under its title; the countdown counts the days left.
        val list = home.binding!!.recyclerView
        // Pairs each section type with a text from its content that shows only once that section
        // is drawn.
        for ((type, text) in listOf(
            ComponentType.SquareImages to "عطور", ComponentType.Countdown to "ينتهي عرض الصيف خلال",
            ComponentType.StoreFeatures to "شحن سريع", ComponentType.Testimonials to "جودة ممتازة وتوصيل سريع",
        )) {
            list.scrollToPosition(adapter.items.indexOfFirst { it.type == type })
            run.settle { text in run.texts(list) }
            // The section's title from its settings must be shown alongside its content.
            assertTrue(type.name, adapter.items.first { it.type == type }.settings.title in run.texts(list))
            assertTrue(text, text in run.texts(list))
        }
        list.scrollToPosition(adapter.items.indexOfFirst { it.type == ComponentType.Countdown })
        // The countdown text is a number line followed by the day label, hence the "\n" suffix.
        run.settle { run.texts(list).any { it.endsWith("\nيوم") } }
        // The part before the line break must parse as a count of days above zero.
        assertTrue(run.texts(list).toString(), run.texts(list).any { it.endsWith("\nيوم") && it.substringBefore("\n").toInt() > 0 })

        // A square image opens what its link names: the perfumes category's products.
        list.scrollToPosition(adapter.items.indexOfFirst { it.type == ComponentType.SquareImages })
        run.settle { "عطور" in run.texts(list) }
        account.tap(list, "عطور")
        val navController = (run.navHost(home.requireActivity()) as NavHostFragment).navController
        run.settle { navController.currentDestination?.id == R.id.productsFragment }
        // The square image's link opens the products screen with `item_id` "3".
        assertEquals("3", navController.currentBackStackEntry!!.arguments!!.getString("item_id"))

        // Back home, the photo slider's first slide opens its link: the summer offers' category.
        navController.popBackStack()
        // Waits until the home fragment is resumed again before scrolling its list.
        run.settle { home.isResumed }
        list.scrollToPosition(0)
        run.settle { views(list).any { it is app.home.ui.PhotosSliderView } }
        views(list).first { it is app.home.ui.PhotosSliderView }.performClick()
        run.settle { navController.currentDestination?.id == R.id.productsFragment }
        // The first slide opens the products screen with `item_id` "1".
        assertEquals("1", navController.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    @Test
    fun aCategoryTabShowsThatCategorysProductsInPlaceOfTheHomeList() {
        val (home, _) = homePage()
        // Home's category tabs sit in the search toolbar's tab view.
        val tabs = home.binding!!.searchToolbar.binding.categoriesSearchView
        run.settle { tabs.tabCount > 1 }
        val category = get("products/categories").asJsonArray.first().asJsonObject
        // Tab 0 is the home tab, and tab 1 is the server's first category.
        assertEquals("الرئيسية", tabs.getTabAt(0)!!.text)
        assertEquals(category["name"].asString, tabs.getTabAt(1)!!.text)

        tabs.getTabAt(1)!!.select()
        var products: ProductsCategoryFragment? = null
        run.settle {
            // The products fragment is hosted inside home's own child fragments, not in the nav
            // host.
            products = home.childFragmentManager.fragments.filterIsInstance<ProductsCategoryFragment>().firstOrNull()
            (products?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // The home list is hidden and the category container shown in its place.
        assertEquals(View.GONE, home.binding!!.swipeRefresh.visibility)
        assertEquals(View.VISIBLE, home.binding!!.categoriesContainer.visibility)
        // Products are fetched by the category's `id`, and their order must match the list's.
        val expected = get("products/category/${category["id"].asString}").asJsonArray.map { it.asJsonObject["name"].asString }
        val list = products!!.binding!!.recyclerView
        assertEquals(expected, (list.adapter as ProductsPageAdapter).items.map { it.name })
        assertTrue(expected.first() in run.texts(list))
    }
}
