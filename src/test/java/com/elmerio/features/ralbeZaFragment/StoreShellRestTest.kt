package com.elmerio.features.ralbeZaFragment

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.actions.AddBookingProductToCartAction
import app.actions.RefreshUserDataAction
import app.filters.AppComponentHolder
import com.elmerio.AppRun
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.DeepLinking
import com.elmerio.models.HomePageModel.ComponentType
import adapters.HomeAdapter
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.R
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.views.MaintenanceView
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rest of the store shell, from the program's start against the store server: an external coupon's deep
 * link applies its coupon to the device's cart; a cart link asks a guest to sign in and opens a
 * customer's own cart's checkout; the customer's data is read again when a screen asks the shell
 * (RefreshUserDataAction); a cart the store does not know is asked for as an assignment, then
 * replaced by a new cart of the customer's, who shops on in it; the store's payment setting, changed between two
 * launches, is the one the second launch follows, and a store closed for maintenance shows its
 * notice, whose button opens the store's site; the store's ad for the product page shows in the
 * page's toolbar and a tap opens what it points to.
 */
@RunWith(RobolectricTestRunner::class)
class StoreShellRestTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun anExternalCouponLinkTheCustomersRefreshAndTheStoresNewPaymentSettingAtTheNextLaunch() {
        val activity = run.launchToStore()
        val component = (activity.applicationContext as AppComponentHolder).component
        run.settle { component.cartCounter().getCart()?.cartId != null }
        assertTrue(run.screens(activity).none { it is PaymentDisableSheetFragment })

        // An external coupon's link: the coupon goes on the device's cart at the store.
        val cartId = component.cartCounter().getCartId().toString().toLong()
        val coupon = DeepLinking(0, DeepLinking.DeepLinkType.EXTERNAL_COUPON, DeepLinking.DeepLinkIdType.ReadyId, decodeId = "WELCOME10")
        activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to coupon))
        run.settle { run.server.cartCoupon(cartId) != null }
        assertEquals("WELCOME10", run.server.cartCoupon(cartId))

        // A cart link opened by a guest: the store refuses the cart to a guest, who is asked to sign in.
        val cartLink = DeepLinking(0, DeepLinking.DeepLinkType.CART, DeepLinking.DeepLinkIdType.ReadyId, decodeId = "$cartId")
        activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to cartLink))
        run.settle { run.screens(activity).any { it is HostLoginSheetFragment } }
        run.screens(activity).filterIsInstance<HostLoginSheetFragment>().single().dismiss()

        // Signed in, the device's cart becomes the customer's.
        val account = AccountScreen(run, activity)
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"), 1, "omar@example.com", "omar@example.com")
        val omar = run.server.customer("omar@example.com")!!["id"].asLong
        run.settle { run.server.cartOwner(cartId) == omar }

        // The same link now the cart is his, with a product in it: its checkout page opens.
        val add = URL("${run.server.baseUrl()}cart/$cartId/item/105/quick-add").openConnection() as java.net.HttpURLConnection
        add.requestMethod = "POST"
        add.doOutput = true
        add.setRequestProperty("Content-Type", "application/json")
        add.outputStream.use { it.write("""{"quantity": 1}""".toByteArray()) }
        assertEquals(200, add.responseCode)
        activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to cartLink))
        run.settle { run.screens(activity).any { it is PaymentSheetFragment } }
        assertTrue(run.screens(activity).any { it is PaymentSheetFragment })

        // A signed-in customer renamed at the store: the shell reads the customer again.
        run.server.setCustomerFirstName("omar@example.com", "Omer")
        val shell = run.screens(activity).filterIsInstance<RalbeZaFragment>().single()
        shell.childFragmentManager.setFragmentResult("action", bundleOf("action" to RefreshUserDataAction))
        run.settle { account.session.currentUser()?.firstName == "Omer" }
        assertEquals("Omer", account.session.currentUser()!!.firstName)

        // A cart the store does not know (the device kept one the store let go) is asked for again
        // as an assignment at the next start; the store knows it not, so the shell starts a new cart,
        // tied to the customer, who shops on in it: a booking product's card puts one in it.
        component.cartCounter().setCartId(424242)
        val restarted = run.launch()
        fun newCartOwner() = (component.cartCounter().getCartId() as Number).toLong().takeIf { it != 424242L }?.let { runCatching { run.server.cartOwner(it) }.getOrNull() }
        run.settle { newCartOwner() == omar }
        assertEquals(omar, newCartOwner())
        val newShell = run.screens(restarted).filterIsInstance<RalbeZaFragment>().single()
        newShell.childFragmentManager.setFragmentResult("action", bundleOf("action" to AddBookingProductToCartAction(102)))
        fun lines() = JsonParser.parseString(URL(run.server.baseUrl() + "cart/" + component.cartCounter().getCartId()).readText()).asJsonObject["data"].asJsonObject["items"].asJsonArray
        run.settle { lines().any { it.asJsonObject["productId"].asLong == 102L } }
        assertEquals(1, lines().single { it.asJsonObject["productId"].asLong == 102L }.asJsonObject["quantity"].asInt)

        // The merchant stops payments: the next launch says so.
        run.server.setPaymentEnabled(false)
        val again = run.launch()
        run.settle { run.screens(again).any { it is PaymentDisableSheetFragment && it.view != null } }
        assertTrue(run.screens(again).any { it is PaymentDisableSheetFragment })

        // The merchant closes the store for maintenance: the next launch shows the store's notice,
        // logo and icon in its place, and the notice's button opens the store's site.
        run.server.setMaintenance("متجر البار مغلق للجرد", "نعود يوم الأحد")
        val closed = run.launch()
        run.settle { closed.findViewById<MaintenanceView>(R.id.maintenanceView)?.isShown == true }
        val notice = closed.findViewById<MaintenanceView>(R.id.maintenanceView)!!
        assertEquals(listOf("متجر البار مغلق للجرد", "نعود يوم الأحد", "تابعنا"), run.texts(notice))
        assertTrue(listOf(R.id.image_logo, R.id.image_icon).all { notice.findViewById<ImageView>(it)!!.drawable != null })
        while (shadowOf(closed).nextStartedActivity != null) continue
        notice.findViewById<View>(R.id.social_text)!!.performClick()
        assertEquals("https://store.example/", shadowOf(closed).nextStartedActivity?.dataString)
    }

    @Test
    fun theProductPagesAdShowsInItsToolbarAndATapOpensItsCategory() {
        run.server.setAdPages(1, "product")
        val activity = run.launchToStore()
        val store = AccountScreen(run, activity)
        run.settle { store.shown<HomePageFragment>()?.binding?.recyclerView?.adapter?.itemCount ?: 0 > 0 }
        val home = store.shown<HomePageFragment>()!!
        val adapter = home.binding!!.recyclerView.adapter as HomeAdapter
        val product = adapter.items.first { it.type == ComponentType.Products }.settings.products!!.first()
        home.binding!!.recyclerView.scrollToPosition(adapter.items.indexOfFirst { it.type == ComponentType.Products })
        // The shell reads the store's ads a moment after it starts; the page shows those it has.
        val ads = (activity.applicationContext as AppComponentHolder).component.adStorage()
        run.settle { product.name!! in store.texts(home.requireView()) && ads.getAll().isNotEmpty() }
        store.tap(home.requireView(), product.name!!)
        run.settle { store.shown<ProductDetailsFragment>()?.binding?.productToolbar?.appAdsView?.isShown == true }
        val adView = store.shown<ProductDetailsFragment>()!!.binding!!.productToolbar.appAdsView
        assertEquals("خصم ١٠٪ على أول طلب بالكود WELCOME10", adView.binding.adTitle.text.toString())

        val navController = (run.navHost(activity) as NavHostFragment).navController
        adView.binding.root.performClick()
        run.settle { navController.currentDestination?.id == R.id.productsFragment }
        assertEquals("3", navController.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    @Test
    fun aClosedAdStaysClosedAtTheNextLaunchAndTheOtherAdShows() {
        run.server.addAd("شحن مجاني اليوم", 101, "home")
        fun shownAd(activity: android.app.Activity): String {
            run.settle { activity.findViewById<AppAdsView>(R.id.app_ads_view)?.isShown == true }
            return activity.findViewById<AppAdsView>(R.id.app_ads_view)!!.binding.adTitle.text.toString()
        }
        val activity = run.launchToStore()
        assertEquals("شحن مجاني اليوم", shownAd(activity))
        activity.findViewById<AppAdsView>(R.id.app_ads_view)!!.binding.closeButton.performClick()
        assertEquals("خصم ١٠٪ على أول طلب بالكود WELCOME10", shownAd(run.launch()))
    }
}
