/*
 * Drives the menu-themed store end to end under Robolectric through one AppRun and a
 * BranchesScreen built on it, checking what the screens show against the stub server's own JSON.
 * Each test starts the app and waits with run.settle for asynchronous loads instead of fixed
 * delays. It then compares the UI with what get reads from the server. Screens are looked up again
 * after every step, since fragments are recreated across navigation and relaunches, and run.stop
 * tears the run down after each test.
 */
package com.elmerio.features.menuTheme.menu

import app.filters.AppComponentHolder
import com.elmerio.AppRun
import com.elmerio.features.authentication.SignInScreen
import com.elmerio.features.menuTheme.branches.BranchesScreen
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.URL
import java.net.URLEncoder
import android.view.inputmethod.EditorInfo
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The restaurant menu, from the program's start on the store whose theme is the menu: a
 * branch is chosen and the menu shows the store's categories as tabs, each with its products from
 * the store; a guest's add asks for sign-in, a signed-in customer's add puts the product in the
 * store's cart (its row then shows the cart's count), and a cart the store no longer knows is
 * replaced by a new one of the customer's at the next start; the menu's search finds the store's products by name;
 * a store closed for maintenance shows its notice, whose button opens the store's site.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /**
     * One app run per test instance; JUnit makes a new instance for each test, so server state set
     * by one test does not carry into the next.
     */
    private val run = AppRun()
    /**
     * Wraps the same run; its activity is reassigned when a test relaunches the app, so later
     * lookups go through the new activity.
     */
    private val screen = BranchesScreen(run)

    @After
    fun stop() = run.stop()

    /**
     * Reads the stub server synchronously and returns only the reply's data member; paths are
     * appended to baseUrl without a leading slash. It throws if the body is not a JSON object.
     */
    private fun get(path: String): JsonElement =
        JsonParser.parseString(URL(run.server.baseUrl() + path).readText()).asJsonObject["data"]

    /**
     * Null until the menu fragment is the shown screen, which is why callers wrap it in settle or
     * reach it through ?. before asserting.
     */
    private fun menu(): MenuFragment? = screen.shown()

    /**
     * Several category pages may be alive at once, so the page for one tab is picked by its
     * arg_position argument and a non-null view. For example, position 0 is the first tab, whose
     * products the test compares with products/category/1.
     */
    private fun page(position: Int) = run.screens(screen.activity).filterIsInstance<ProductsListRestaurantFragment>()
        .firstOrNull { it.view != null && it.arguments?.getInt("arg_position") == position }

    /** Starts on the menu store, chooses its first branch and orders from it: the menu shows its tabs. */
    private fun openMenu() {
        screen.launchMenuStore()
        chooseBranchAndOrder()
    }

    private fun chooseBranchAndOrder() {
        // The first branch row is selected before the checkout tap; the menu counts as open only
        // once its tab layout has at least one tab, which is what settle waits for.
        screen.row(screen.branches()!!.binding!!.branchesRecycler, 0).performClick()
        screen.branches()!!.binding!!.checkoutButton.performClick()
        run.settle { (menu()?.binding?.tabLayout?.tabCount ?: 0) > 0 }
    }

    @Test
    fun theMenuListsTheStoresCategoriesAndAddsAProductToTheCart() {
        openMenu()

        val tabs = menu()!!.binding!!.tabLayout
        // Tab titles must match the server's category names in order, so any reordering or
        // filtering in the app fails this check.
        val categories = get("products/categories").asJsonArray.map { it.asJsonObject["name"].asString }
        assertEquals(categories, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val expected = get("products/category/1").asJsonArray.map { it.asJsonObject["name"].asString }
        // Products load after the tabs appear, so the list is awaited before the names are
        // compared.
        run.settle { page(0)?.adapter?.items?.isNotEmpty() == true }
        assertEquals(expected, page(0)!!.adapter.items.map { (it as Product).name })

        // A guest's add asks for sign-in first; the cart stays empty.
        val carts = (screen.activity.application as AppComponentHolder).component.cartCounter()
        // Reads the cart id each time it runs, so after the cart is replaced it follows the new
        // id.
        fun cartLines() = get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.map { it.asJsonObject["productId"].asLong }
        // Always taps the add button of the first row on the first page, looking the page up again
        // so a recreated fragment is still found.
        fun add() = screen.row(page(0)!!.binding!!.productsRecycler, 0).findViewById<android.view.View>(com.elmerio.R.id.btn_add_to_cart)!!.performClick()
        add()
        val signIn = SignInScreen(run, screen.activity)
        run.settle { signIn.sheet() != null }
        // Checked right after the sheet appears, so a line added before sign-in would show here as
        // a non-empty list.
        assertEquals(emptyList<Long>(), cartLines())
        // The code is read back from the server under the number's international form; settle then
        // waits for the sheet to close and the menu page to return before adding again.
        signIn.submit(0, "0501234567")
        signIn.code()
        signIn.typeCode(run.server.verificationCode("+966501234567")!!)
        run.settle { signIn.sheet() == null && page(0) != null }

        // Kept as a value so that later checks, including those after the cart is replaced, look
        // for the same product id.
        val product = page(0)!!.adapter.items.first() as Product
        add()
        run.settle { product.id in cartLines() }
        // Exactly one line: a doubled add, or a line left over from the guest's attempt, would
        // make this list differ.
        assertEquals(listOf(product.id), cartLines())
        // The menu's pages follow the cart's lines: the row shows how many of its product it holds.
        fun badge() = screen.row(page(0)!!.binding!!.productsRecycler, 0).findViewById<android.widget.TextView>(com.elmerio.R.id.tv_badge_count)!!
        run.settle { badge().isShown }
        assertEquals("1", badge().text.toString())
        // The menu reads the cart again: its bar shows the line.
        run.settle { menu()!!.cartTabsShown }
        // The bar's binding is reached through the member named viewModel; its root and send-order
        // button are used below.
        val bar = menu()!!.binding!!.viewModel
        assertTrue(bar.root.isShown)
        assertTrue("إتمام الطلب" in run.texts(bar.root))
        // Its order goes on to the store's checkout: the host's payment sheet opens on its page.
        bar.btnSendOrder.performClick()
        // Assigned inside settle so the fragment found on the passing poll is the one asserted on
        // afterwards.
        var payment: PaymentSheetFragment? = null
        run.settle {
            payment = run.screens(screen.activity).filterIsInstance<PaymentSheetFragment>().firstOrNull()
            // Passes only once the sheet exists and its web view has loaded some address; the
            // prefix check after it then requires the server's checkout path.
            payment?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        assertTrue(shadowOf(payment!!.binding!!.webView).lastLoadedUrl.startsWith(run.server.baseUrl() + "checkout/"))

        // The store forgets the cart: the next start finds it unknown (and says so), starts a new
        // cart tied to the customer, who keeps shopping in it.
        val forgotten = carts.getCartId() as Long
        run.server.expireCart(forgotten)
        // Relaunching gives a new activity, so screen.activity is replaced for every later lookup.
        screen.activity = run.launch()
        assertEquals("السلة غير موجودة", screen.toast())
        // The old cart's status check and its assignment both find it unknown, and each asks for a
        // new cart, so the id may change once more: the check reads one id.
        var cart = forgotten
        // Polls until the id differs from the forgotten one and the server knows an owner for it,
        // re-reading on each pass so the latest new id is the one checked.
        run.settle { cart = carts.getCartId() as Long; cart != forgotten && run.server.cartOwner(cart) != null }
        // The replacement cart must belong to the signed-in customer, matched by the server's
        // customer id.
        assertEquals(run.server.customer("+966501234567")!!.get("id").asLong, run.server.cartOwner(cart))
        // The relaunch starts again at the branch list, so a branch is chosen and the order placed
        // again before adding.
        run.settle { (screen.branches()?.binding?.branchesRecycler?.adapter?.itemCount ?: 0) > 0 }
        chooseBranchAndOrder()
        run.settle { page(0)?.adapter?.items?.isNotEmpty() == true }
        add()
        run.settle { product.id in cartLines() }
        // Only the one product: the new cart starts without the forgotten cart's line.
        assertEquals(listOf(product.id), cartLines())
    }

    @Test
    fun aStoreUnderMaintenanceShowsItsNoticeWhoseButtonOpensTheStoresSite() {
        // Set before launch, so the notice is what the host menu shows once the branch is ordered
        // from.
        run.server.setMaintenance("متجر البار مغلق للجرد", "نعود يوم الأحد")
        screen.launchMenuStore()
        screen.row(screen.branches()!!.binding!!.branchesRecycler, 0).performClick()
        screen.branches()!!.binding!!.checkoutButton.performClick()
        // Waits for the host menu's maintenance layout to be on screen, not just inflated.
        run.settle { screen.shown<HostMenuFragment>()?.binding?.maintenanceLayout?.root?.isShown == true }
        val notice = screen.shown<HostMenuFragment>()!!.binding!!.maintenanceLayout
        // Title, message and the follow button's label, in the order run.texts collects them.
        assertEquals(listOf("متجر البار مغلق للجرد", "نعود يوم الأحد", "تابعنا"), run.texts(notice.root))
        assertTrue(notice.imageLogo.drawable != null && notice.imageIcon.drawable != null)
        // Drains activities started earlier so the next one read is the one the button starts.
        while (shadowOf(screen.activity).nextStartedActivity != null) continue
        notice.socialText.performClick()
        // Peeking leaves the intent queued for the assertion that consumes it next.
        run.settle { shadowOf(screen.activity).peekNextStartedActivity() != null }
        assertEquals("https://store.example/", shadowOf(screen.activity).nextStartedActivity.dataString)
    }

    @Test
    fun theMenuSearchFindsProductsByName() {
        openMenu()
        // Search is opened from the host menu's button, not from the menu fragment.
        screen.shown<HostMenuFragment>()!!.binding!!.btnSearch.performClick()
        run.settle { screen.shown<MenuSearchFragment>() != null }
        val search = screen.shown<MenuSearchFragment>()!!
        val query = "قطني"
        search.binding!!.searchInput.setText(query)
        // The query is submitted through the editor action, as the keyboard's search key sends it.
        search.binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // The query is URL-encoded as UTF-8 so its non-ASCII letters reach the server intact; the
        // app's results must equal the server's list in order.
        val expected = get("products/search?query=" + URLEncoder.encode(query, "UTF-8")).asJsonArray.map { it.asJsonObject["name"].asString }
        run.settle { search.adapter.items.isNotEmpty() }
        assertEquals(expected, search.adapter.items.map { (it as Product).name })
        // Rules out an empty match: the server must return at least one product, and every name
        // must contain the query.
        assertTrue(expected.isNotEmpty() && expected.all { query in it })
    }
}
