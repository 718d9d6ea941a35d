package com.elmerio.features.store.orders

import android.Manifest
import android.app.DownloadManager
import android.view.View
import android.webkit.WebView
import adapters.RatingProductsAdapter
import androidx.navigation.fragment.NavHostFragment
import app.databinding.layoutRatingDone
import app.databinding.ratingList
import app.databinding.shippingRating
import app.databinding.stepper
import app.databinding.storeRating
import app.databinding.titleView
import app.databinding.tvWriteOpinion
import app.filters.AppComponentHolder
import app.filters.formatCurrency
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderTrackingWebViewFragment
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import steps.RatingStatus

/**
 * Orders, from the program's start against the store server: Sara, signed in, checks out
 * a cart; the orders tab lists the order under its status, its details show its lines and total
 * from the server, the invoice and the tracking open in the web view on the server's pages, the
 * reorder puts the lines back into the cart and the cancel, once confirmed, cancels it on the
 * server and in the list; a line's place opens the map on it and its file downloads.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The server's answer to [method] [path] as Sara ([token]); a redirect's Location is answered as {"location"}. */
    private fun call(method: String, path: String, token: String, body: String? = null): JsonObject {
        val connection = URL(if (path.startsWith("http")) path else run.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        if (connection.responseCode == 302) return JsonObject().apply { addProperty("location", connection.getHeaderField("Location")) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /** Sara signs in on the store and the app keeps her token, as the sign-in screens do; her cart is tied to her. */
    private fun signIn(activity: MainActivity): String {
        call("POST", "auth/email/send_verification", "", """{"email":"sara@example.com"}""")
        val code = run.server.verificationCode("sara@example.com")
        val token = call("POST", "auth/email/verify", "", """{"email":"sara@example.com","code":"$code"}""")
            .getAsJsonObject("data").get("accessToken").asString
        val component = AppComponentHolder.from(activity).component
        component.userSession().setLoginModel(LoginModel(accessToken = token))
        component.userSession().saveUser(User(id = 1, firstName = "Sara"))
        run.settle { component.cartCounter().getCartId() != 0 }
        call("GET", "cart/${component.cartCounter().getCartId()}/assign", token)
        return token
    }


    /** Sara's cart with [line] of product [productId] (two of product 102 unless told), checked out and paid: the order's id. */
    private fun paidOrder(activity: MainActivity, token: String, productId: Long = 102, line: String = """{"quantity":2}"""): Long {
        val cartId = AppComponentHolder.from(activity).component.cartCounter().getCartId()
        call("POST", "cart/$cartId/item/$productId/add", token, line)
        val page = call("POST", "checkout/mini", token, """{"cart_id":$cartId}""").getAsJsonObject("data").get("url").asString
        return call("POST", "$page/pay", token).get("location").asString.substringAfter("order_id=").toLong()
    }

    /** The orders tab once it lists an order: the tab and its first row. */
    private fun ordersTab(activity: MainActivity): Pair<OrdersFragment, View> {
        run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView.selectedItemId = R.id.orders_page
        var orders: OrdersFragment? = null
        run.settle {
            orders = run.screens(activity).filterIsInstance<OrdersFragment>().firstOrNull { it.isResumed }
            orders?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null
        }
        return orders!! to orders!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The details a tap on [row] opens, once they show the order's lines. */
    private fun details(activity: MainActivity, row: View): OrderDetailsFragment {
        row.performClick()
        var details: OrderDetailsFragment? = null
        run.settle {
            details = run.screens(activity).filterIsInstance<OrderDetailsFragment>().firstOrNull { it.isResumed }
            details?.binding?.itemsList?.findViewHolderForAdapterPosition(0) != null
        }
        return details!!
    }

    @Test
    fun aCheckedOutCartIsAnOrderWithItsDetailsInvoiceTrackingReorderAndCancel() {
        val activity = run.launchToStore()
        val token = signIn(activity)
        val cartId = AppComponentHolder.from(activity).component.cartCounter().getCartId()
        val orderId = paidOrder(activity, token)

        // The orders tab lists the order under its status, its total in the currency's symbol.
        val (orders, row) = ordersTab(activity)
        val shown = run.texts(row)
        val symbol = AppComponentHolder.from(activity).component.userCurrency().currencySymbol()
        val listed = call("GET", "orders", token).getAsJsonArray("data")[0].asJsonObject.getAsJsonObject("total").get("amount").asDouble
        assertTrue(shown.toString(), shown.any { it.endsWith("#$orderId") })
        assertTrue(shown.toString(), "جديد" in shown)
        assertTrue(shown.toString(), shown.any { it.endsWith(" - " + listed.formatCurrency(symbol)) })

        // Its details: the line with its quantity, and the server's total.
        val details = details(activity, row)
        assertEquals("رقم الطلب:", details.binding!!.orderIdLabel.text.toString())
        val server = call("GET", "orders/$orderId", token).getAsJsonObject("data")
        val line = server.getAsJsonArray("items")[0].asJsonObject
        val lineTexts = run.texts(details.binding!!.itemsList.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(line.getAsJsonObject("product").get("name").asString, lineTexts[0])
        assertTrue(lineTexts.toString(), lineTexts.any { it.endsWith(" : 2") })
        val total = server.getAsJsonObject("amounts").getAsJsonObject("total").get("amount").asDouble
        assertTrue(run.texts(details.binding!!.refundPrice).contains(total.formatCurrency(symbol)))

        // The invoice and the tracking open in the web view on the server's pages, which get the
        // customer's token.
        fun webPage(): String {
            var web: OrderTrackingWebViewFragment? = null
            run.settle {
                web = run.screens(activity).filterIsInstance<OrderTrackingWebViewFragment>().firstOrNull { it.isResumed }
                web?.binding?.webView?.let { shadowOf(it as WebView).lastLoadedUrl } != null
            }
            val url = shadowOf(web!!.binding!!.webView as WebView).lastLoadedUrl
            assertEquals("Bearer $token", shadowOf(web!!.binding!!.webView as WebView).lastAdditionalHttpHeaders["Authorization"])
            NavHostFragment.findNavController(web!!).popBackStack()
            run.settle { details.isResumed }
            return url
        }
        details.binding!!.browseView.performClick()
        assertEquals(run.server.baseUrl() + "orders/$orderId/invoice", webPage())
        run.settle { details.binding?.tvTrackShipment?.isShown == true }
        details.binding!!.tvTrackShipment.performClick()
        assertEquals(run.server.baseUrl() + "orders/$orderId/tracking", webPage())

        // A long press on the action lists the order's actions in its options sheet.
        run.settle { details.binding?.shippingView?.isShown == true }
        details.binding!!.shippingView.performLongClick()
        var actions: OrderOptionsSheetFragment? = null
        run.settle {
            actions = run.screens(activity).filterIsInstance<OrderOptionsSheetFragment>().firstOrNull { it.isResumed }
            actions?.binding?.list?.findViewHolderForAdapterPosition(0) != null
        }
        val words = details.languageWords.pages.orders
        val actionTexts = run.texts(actions!!.requireView())
        assertTrue(actionTexts.toString(), actionTexts.containsAll(listOf(words["order_options"], words["reorder"])))
        actions!!.dismiss()

        // Reorder puts the line back into the cart.
        details.binding!!.shippingView.performClick()
        run.settle { call("GET", "cart/$cartId", token).getAsJsonObject("data").getAsJsonArray("items").size() > 0 }
        val cart = call("GET", "cart/$cartId", token).getAsJsonObject("data").getAsJsonArray("items")
        assertEquals(2, cart[0].asJsonObject.get("quantity").asInt)

        // Cancel asks first; its confirmation cancels it on the server, and the list shows it cancelled.
        details.binding!!.discountView.performClick()
        var sheet: CancelOrderSheetFragment? = null
        run.settle {
            sheet = run.screens(activity).filterIsInstance<CancelOrderSheetFragment>().firstOrNull { it.isResumed }
            sheet?.binding?.btnCancel?.text?.isNotEmpty() == true
        }
        sheet!!.binding!!.btnCancel.performClick()
        run.settle { run.server.orderStatus(orderId) == "canceled" && orders.isResumed }
        assertEquals("canceled", run.server.orderStatus(orderId))
        fun firstRow() = orders.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.let { run.texts(it) }.orEmpty()
        run.settle { "ملغي" in firstRow() }
        assertTrue(firstRow().toString(), "ملغي" in firstRow())
    }

    @Test
    fun aDeliveredOrderIsRatedStepByStepAndTheRatingsListShowsItRated() {
        val activity = run.launchToStore()
        val token = signIn(activity)
        val orderId = paidOrder(activity, token)
        run.server.setOrderStatus(orderId, "delivered")
        val details = details(activity, ordersTab(activity).second)

        // The rate button opens the rating steps with the order's products.
        run.settle { details.binding?.invoice?.isShown == true }
        details.binding!!.invoice.performClick()
        var rating: RatingDetailsFragment? = null
        run.settle {
            rating = run.screens(activity).filterIsInstance<RatingDetailsFragment>().firstOrNull { it.isResumed }
            rating?.binding?.ratingList?.findViewHolderForAdapterPosition(0) != null
        }
        val screen = rating!!.binding!!

        // The store: a comment under four letters is stopped by the app; a longer one is sent.
        screen.storeRating.ratingBar.rating = 4f
        screen.storeRating.commentInput.setText("ok")
        screen.titleView.performClick()
        assertEquals(View.VISIBLE, screen.storeRating.tvWriteOpinion.visibility)
        screen.storeRating.commentInput.setText("Quick and friendly")
        screen.titleView.performClick()
        run.settle { screen.stepper.currentStep == RatingStatus.RateShipping }

        // The shipping, then the products; the thanks show once all are kept.
        screen.shippingRating.ratingBar.rating = 5f
        screen.shippingRating.commentInput.setText("Came on time")
        screen.titleView.performClick()
        run.settle { screen.stepper.currentStep == RatingStatus.RateProduct }
        val product = (screen.ratingList.findViewHolderForAdapterPosition(0) as RatingProductsAdapter.RatingRow).binding
        product.ratingBar.rating = 5f
        product.commentInput.setText("Lovely scent")
        screen.titleView.performClick()
        run.settle { screen.layoutRatingDone.isShown }
        val kept = run.server.orderRatings(orderId)
        assertEquals("Quick and friendly", kept.getAsJsonObject("store").get("comment").asString)
        assertEquals(4.0, kept.getAsJsonObject("store").get("rating").asDouble, 0.0)
        assertEquals("Came on time", kept.getAsJsonObject("shipping").get("comment").asString)
        assertEquals("Lovely scent", kept.getAsJsonObject("products").getAsJsonObject("102").get("comment").asString)

        // The account tab's ratings list (Sara signed in there too) shows the order rated.
        val account = AccountScreen(run, activity)
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val title = rating!!.languageWords.common.titles["rating"]!!
        account.tap(account.settingsShowing(title).requireView(), title)
        var list: RatingFragment? = null
        run.settle {
            list = account.shown<RatingFragment>()
            list?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null
        }
        val shown = run.texts(list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(shown.toString(), shown.any { it.endsWith("#$orderId") })
        assertTrue(shown.toString(), rating!!.languageWords.pages.rating["rated"] in shown)
    }

    @Test
    fun anOrderedProductsPlaceOpensTheMapOnItsCoordinatesAndItsFileDownloads() {
        val activity = run.launchToStore()
        val token = signIn(activity)
        // The silk scarf delivered to a place (its coordinates and name, as the product's map option
        // sends them), with a design file.
        val file = run.server.baseUrl() + "files/design.pdf"
        paidOrder(activity, token, 104, """{"quantity":1,"options":[{"id":47,"value":["24.7114","46.6744"],"mapDescription":"Kingdom Centre, Riyadh"},{"id":46,"value":"$file"}]}""")
        val details = details(activity, ordersTab(activity).second)
        val account = AccountScreen(run, activity)
        val line = details.binding!!.itemsList.findViewHolderForAdapterPosition(0)!!.itemView

        // The line's file downloads; the order's options list the line's, and a row opens its sheet,
        // whose file row downloads it too.
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        fun downloaded() = (0L..downloads.requestCount.toLong()).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it).uri.toString() }
        account.tap(line, details.languageWords.mobileApp.strings["browse"]!!)
        run.settle { downloaded().isNotEmpty() }
        assertEquals(listOf(file), downloaded())
        run.settle { details.binding?.optionsList?.findViewHolderForAdapterPosition(0) != null }
        details.binding!!.optionsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var options: OrderProductOptionsSheetFragment? = null
        run.settle {
            options = run.screens(activity).filterIsInstance<OrderProductOptionsSheetFragment>().firstOrNull { it.isResumed }
            options?.view?.let { "design.pdf" in account.texts(it).joinToString() } == true
        }
        account.views(options!!.requireView()).first { it is android.widget.TableRow && it.hasOnClickListeners() }.performClick()
        run.settle { downloaded().size == 2 }
        assertEquals(listOf(file, file), downloaded())
        options!!.dismiss()

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        account.tap(line, "Kingdom Centre, Riyadh")

        // The map shows centred on the place, with its marker.
        var map: GoogleMap? = null
        run.settle {
            run.screens(activity).filterIsInstance<MapFragment>().firstOrNull()?.binding?.mapView?.getMapAsync { map = it }
            map?.markers?.isNotEmpty() == true
        }
        val target = map!!.cameraPosition.target
        val marker = map!!.markers.last().position
        assertEquals(listOf(24.7114, 46.6744), listOf(target.latitude, target.longitude))
        assertEquals(listOf(24.7114, 46.6744), listOf(marker.latitude, marker.longitude))
        // Moved by hand, the map stays where it was put when it is tapped (which asks for the
        // location again).
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(24.7, 46.7), 17f))
        run.screens(activity).filterIsInstance<MapFragment>().first().binding!!.mapContainer.performClick()
        run.settle { true }
        assertEquals(listOf(24.7, 46.7), map!!.cameraPosition.target.let { listOf(it.latitude, it.longitude) })

        // The account tab's ratings list has none yet; its "continue shopping" opens the home page.
        run.screens(activity).filterIsInstance<MapFragment>().forEach { it.dismiss() }
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val title = details.languageWords.common.titles["rating"]!!
        account.tap(account.settingsShowing(title).requireView(), title)
        run.settle { account.shown<RatingFragment>()?.binding?.emptyState?.isShown == true }
        account.tap(account.shown<RatingFragment>()!!.requireView(), details.languageWords.pages.offer["continue_shopping"]!!)
        run.settle { account.shown<HomePageFragment>() != null }
        assertTrue(account.shown<HomePageFragment>() != null)
    }
}
