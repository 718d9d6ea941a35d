/*
 * Runs the store shell through one long test whose steps build on one another: payment notice,
 * ads, deep links, back handling, sign-in, the mobile-number sheet, a store link and the update
 * prompt. Inputs come as stub server settings made before a launch, fragment results carrying
 * DeepLinking values, and clicks on bound views. Each outcome is awaited with run.settle and read
 * from the nav controller, the shown fragments, view geometry or the server's records. The
 * mobile-number step depends on the sign-in made just before it.
 */
package com.elmerio.features.ralbeZaFragment

import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.DeepLinking
import android.content.Intent
import android.net.Uri
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.stubserver.StoreServer
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The store shell, from the program's start against the store server: the store's
 * ad shows and a tap opens its category; a deep link of each kind in the build opens its screen;
 * a signed-in customer without a mobile number is asked for one (an invalid one is refused by the
 * app, a valid one is kept by the store); a store that takes no payments says so; an app below the
 * store's minimum version is asked to update, and stays asked; a store link opens the app on its
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class StoreShellTest {

    /**
     * One run per test, stopped after each.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theShellShowsAdsOpensDeepLinksAndAsksForTheMobileThePaymentNoticeAndAnUpdate() {
        // Set before the first launch so the notice appears at start.
        run.server.setPaymentEnabled(false)
        val activity = run.launchToStore()
        // Taken from the first activity; the ad and link checks below navigate through this
        // controller.
        val navController = (run.navHost(activity) as NavHostFragment).navController

        // A store that takes no payments says so at the start; the notice closes.
        run.settle { run.screens(activity).any { it is PaymentDisableSheetFragment && it.view != null } }
        val notice = run.screens(activity).filterIsInstance<PaymentDisableSheetFragment>().single()
        // The message must equal the payment_disabled string from the notice's language words, so
        // the sheet shows exactly that text.
        assertEquals(notice.languageWords.mobileApp.strings["payment_disabled"], notice.binding!!.messageView.text.toString())
        // Still signed out here, so no mobile-number sheet may show alongside the notice.
        assertTrue(run.screens(activity).none { it is ForceUpdateMobileNumberSheetFragment })
        notice.binding!!.closeButton.performClick()
        // isAdded turning false means the sheet has left its fragment manager, not just been
        // hidden.
        run.settle { !notice.isAdded }

        // The store's ad shows over the home page; a tap opens the category it points to.
        run.settle { run.screens(activity).filterIsInstance<RalbeZaFragment>().single().view?.findViewById<AppAdsView>(R.id.app_ads_view)?.isShown == true }
        val ads = activity.findViewById<AppAdsView>(R.id.app_ads_view)!!
        assertEquals("خصم ١٠٪ على أول طلب بالكود WELCOME10", ads.binding.adTitle.text.toString())
        // It takes its own room above the tabs: the screens end at its top.
        val shell = run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!
        // The bottom edge of the content area, in the same coordinates run.top gives for the other
        // views.
        fun screensEnd() = run.top(shell.contentLayout) + shell.contentLayout.height
        assertTrue(ads.height > 0)
        // Checks both edges at once: the ad's top meets the content's bottom, and its bottom meets
        // the navigation's top. For example, content ending at 1500 with an ad 120 high puts the
        // navigation's top at 1620.
        assertEquals(listOf(run.top(ads), run.top(ads) + ads.height), listOf(screensEnd(), run.top(shell.bottomNavLayout)))
        ads.binding.root.performClick()
        run.settle { navController.currentDestination?.id == R.id.productsFragment }
        assertEquals("3", navController.currentBackStackEntry!!.arguments!!.getString("item_id"))
        // Popped so the loop below starts from the home destination.
        navController.popBackStack()
        // Closed, it gives the screens their room back.
        ads.binding.closeButton.performClick()
        // With the ad closed, the content's bottom meets the navigation's top directly.
        run.settle { screensEnd() == run.top(shell.bottomNavLayout) }
        assertEquals(0, ads.height)

        // A deep link of each kind opens its screen over the store.
        val links = listOf(
            DeepLinking(101, DeepLinking.DeepLinkType.PRODUCT, DeepLinking.DeepLinkIdType.ReadyId) to R.id.productDetailsBottomSheet,
            DeepLinking(3, DeepLinking.DeepLinkType.CATEGORY, DeepLinking.DeepLinkIdType.ReadyId) to R.id.productsFragment,
            DeepLinking(2, DeepLinking.DeepLinkType.TAG, DeepLinking.DeepLinkIdType.ReadyId) to R.id.productsFragment,
            DeepLinking(0, DeepLinking.DeepLinkType.OFFERS, DeepLinking.DeepLinkIdType.ReadyId) to R.id.productsFragment,
            DeepLinking(1, DeepLinking.DeepLinkType.BRAND, DeepLinking.DeepLinkIdType.ReadyId) to R.id.brandFragment,
            DeepLinking(4, DeepLinking.DeepLinkType.PAGE, DeepLinking.DeepLinkIdType.ReadyId) to R.id.staticPagesFragment,
        )
        // Each link starts from the nav host's own destination, waits for its target and then pops
        // back, so destinations do not pile up.
        for ((link, screen) in links) {
            run.settle { navController.currentDestination?.id == R.id.nav_host_fragment }
            activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to link))
            run.settle { navController.currentDestination?.id == screen }
            // The link type is the failure message, naming which kind of link missed its screen.
            assertEquals(link.type.toString(), screen, navController.currentDestination?.id)
            // A tag's products are asked for by the tag.
            if (link.type == DeepLinking.DeepLinkType.TAG) assertEquals(2L, navController.currentBackStackEntry!!.arguments!!.get("tag_id"))
            navController.popBackStack()
        }

        // Back at another tab's start returns to the home tab; the store stays open.
        val account = AccountScreen(run, activity)
        // Tab 1 is not the home tab; back from its start must switch to the first tab instead of
        // closing the activity.
        account.tab(1)
        activity.onBackPressedDispatcher.onBackPressed()
        fun tabs() = run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView
        // Compared with the first menu item's id, so the check holds whatever id the home tab has.
        run.settle { tabs().selectedItemId == tabs().menu.getItem(0).itemId }
        assertEquals(tabs().menu.getItem(0).itemId, tabs().selectedItemId)
        assertFalse(activity.isFinishing)

        // A signed-in customer without a mobile number is asked for one at the next start.
        account.tab(4)
        // Signs in through settings as a customer the server holds without a phone.
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"), 1, "omar@example.com", "omar@example.com")
        // The sheet is asked for at a start, so a relaunch brings it up.
        val again = run.launch()
        run.settle { run.screens(again).any { it is ForceUpdateMobileNumberSheetFragment && it.view != null } }
        val sheet = run.screens(again).filterIsInstance<ForceUpdateMobileNumberSheetFragment>().single()
        val form = sheet.binding!!
        assertEquals("يرجى إدخال رقم الجوال", form.hintView.text.toString())
        // The number field and its button span the sheet.
        assertEquals(listOf(form.root.width, form.root.width), listOf(form.phoneNumberView.width, form.button.width))
        // A short number: the app refuses it, so the server's phone stays JSON null.
        form.phoneNumberView.phoneNum = "12345"
        form.button.performClick()
        assertTrue(run.server.customer("omar@example.com")!!["phone"].isJsonNull)
        form.phoneNumberView.phoneNum = "0551234567"
        form.button.performClick()
        // The server then knows the customer by the full international number, and the sheet has
        // closed.
        run.settle { run.server.customer("+966551234567") != null && !sheet.isAdded }
        assertEquals("Omar", run.server.customer("+966551234567")!!["firstName"].asString)
        // The session keeps the national part without the leading zero or the country code:
        // 0551234567 becomes 551234567.
        assertEquals("551234567", account.session.currentUser()!!.phone!!.number)

        // The store's product link, its id hashed as the store writes it, opens the app on that product.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product/" + StoreServer.codeOf("product", 105)))
        // Resolved with the browsable category, as a browser would, to show that the manifest
        // routes such links to MainActivity.
        val opener = RuntimeEnvironment.getApplication().packageManager.resolveActivity(Intent(link).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        assertEquals(MainActivity::class.java.name, opener?.activityInfo?.name)
        // Launched with the link's intent, the new activity opens on product 105's details.
        val linked = run.launch(link)
        run.settle { run.screens(linked).filterIsInstance<ProductDetailsFragment>().any { it.view != null } }
        assertEquals(105L, run.screens(linked).filterIsInstance<ProductDetailsFragment>().single().product.id)

        // An app below the store's minimum build (509 < 510) is asked to update.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Raised above the app's own build; it takes effect at the next launch.
        run.server.setMinimumAppBuild(510)
        run.launch()
        run.settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val prompt: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        assertEquals("يلزم إصدار أحدث من التطبيق، يرجى تحديثه للمتابعة.", org.robolectric.Shadows.shadowOf(prompt).message.toString())
        // Its button opens the app's page in the store, and the prompt stays.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs queued main-thread work so the click's effects happen before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Still showing after its button is tapped, so the prompt cannot be left this way.
        assertTrue(prompt.isShowing)
    }
}
