/*
 * Drives the app under Robolectric from launch through the loyalty flows. It checks what each
 * screen shows against the server's seeded data and, after each exchange, against the server's own
 * balance. One long test walks in order through settings sign-in, the loyalty screen, a
 * how-to-earn sheet, the rewards tab and a refused exchange. It then goes through the home page,
 * the cart, the loyalty sheet and an exchange that succeeds, and ends with the brand and category
 * pages a prize lists. Later steps rest on earlier ones: the cart exists only once a product is
 * added, and the final balance of 50 assumes exactly one 100-point exchange went through. Local
 * helpers are declared inside the test so they can capture account, screen and activity.
 */
package com.elmerio.features.store.loyaltyProgram

import adapters.HomeAdapter
import android.Manifest
import android.app.Activity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.filters.AppComponentHolder
import app.loyalty.views.LoyaltyPrizeBinding
import app.product.cell.ProductCellView2
import app.viewholders.DiscountCouponViewHolder
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.BrandsProductsActivity
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.LoyaltyPrizeDetailsFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.ProductsActivity
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.HomePageModel.ComponentType
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Loyalty from the program's start: the signed-in customer's loyalty row opens the loyalty
 * screen with the customer's points and the ways to earn them, a way its how-to-earn sheet and, on
 * the rewards tab, the store's prizes; a branch on that sheet takes the way's action (the store);
 * a prize's page, once its sheet confirms, refuses too few points with the store's message. The cart's exchange-points row
 * opens the loyalty sheet, whose prize's page lists the products, categories and brands the prize
 * does and does not apply to, which open their pages, and exchanges the points with the store's
 * message; the loyalty screen then shows the points left.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theLoyaltyScreenShowsThePointsTheWaysAndThePrizesAndExchangesPoints() {
        val activity = run.launchToStore()
        val account = AccountScreen(run, activity)
        account.tab(4)
        // Signing in from settings, found first by its guest greeting, is what gives the loyalty
        // row a customer. Afterwards the settings screen is found again by the customer's name.
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val settings = account.settingsShowing("Sara Haddad")
        account.views(settings.requireView()).first { it.id == R.id.tvLoyaltyDetails }.performClick()
        // Looks up the shown loyalty fragment on every call, so it always reads the current
        // instance and yields an empty list while none is shown.
        fun texts() = account.shown<LoyaltyProgramFragment>()?.let { account.texts(it.requireView()) }.orEmpty()
        // Waits for both the balance and a way's name, since both must be on screen before the
        // checks below run.
        run.settle { "150" in texts() && "التسوق من المتجر" in texts() }
        assertTrue(texts().toString(), "150" in texts() && "نقاط المتجر" in texts())
        assertTrue(texts().toString(), "التسوق من المتجر" in texts() && "أكمل بياناتك" in texts())

        // A way to earn points opens its sheet: its name and its conditions.
        account.tap(account.shown<LoyaltyProgramFragment>()!!.requireView(), "التسوق من المتجر")
        // Only a sheet whose view still exists counts, so a dismissed sheet still in the fragment
        // list reads as null.
        fun howToEarn() = run.screens(activity).filterIsInstance<HowToEarnPointsSheetFragment>().firstOrNull { it.view != null }
        run.settle { howToEarn()?.let { "كل ريال" in account.texts(it.requireView()) } == true }
        assertTrue(account.texts(howToEarn()!!.requireView()).containsAll(listOf("التسوق من المتجر", "كل ريال")))
        // A branch's address there (the location allowed) takes the way's action: online shopping opens the store.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The nav controller is taken from the loyalty fragment before the tap, because the sheet
        // closes and the check is on where that controller ends up.
        val loyaltyNav = account.shown<LoyaltyProgramFragment>()!!.findNavController()
        account.tap(howToEarn()!!.requireView(), "طريق العليا، الرياض")
        // The step passes only when the sheet is gone and the loyalty screen's controller has
        // reached the home destination.
        run.settle { howToEarn() == null && loyaltyNav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, loyaltyNav.currentDestination?.id)
        // Back returns to the loyalty screen, which is then looked up again rather than reused.
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle { account.shown<LoyaltyProgramFragment>() != null }

        val screen = account.shown<LoyaltyProgramFragment>()!!
        // The tab layout is picked out by having exactly two tabs. Index 1 is the tab that lists
        // the prizes.
        val tabs = account.views(screen.requireView()).filterIsInstance<TabLayout>().first { it.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        run.settle { "خصم ١٥ ريال" in texts() }
        assertTrue(texts().toString(), "خصم ١٥ ريال" in texts() && "شحن مجاني" in texts())

        // Finds the prize row whose bound item has the given name and clicks its action button. It
        // searches from any root view, so it serves both the loyalty screen and the cart's loyalty
        // sheet.
        fun prizePage(root: View, prize: String): LoyaltyPrizeDetailsFragment {
            account.views(root).filterIsInstance<LoyaltyPrizeBinding>()
                .first { it.prizeBinding.prizeItem?.name == prize }.prizeBinding.btnAction.performClick()
            run.settle { account.shown<LoyaltyPrizeDetailsFragment>() != null }
            return account.shown<LoyaltyPrizeDetailsFragment>()!!
        }
        // A prize page's exchange button opens the confirmation sheet of that prize; its confirm exchanges.
        fun confirmExchange(prize: String) {
            // Only a sheet that still has a view counts, so a dismissed one is ignored.
            fun exchangeSheet() = run.screens(activity).filterIsInstance<ExchangePointsSheetFragment>().firstOrNull { it.view != null }
            // The sheet counts as ready only once its confirm view has a positive width, that is,
            // once it is laid out. The position checks below read on-screen coordinates, which
            // would all be zero before layout.
            run.settle { (exchangeSheet()?.binding?.titleView?.width ?: 0) > 0 }
            val sheet = exchangeSheet()!!.binding!!
            // The prize name appears in parentheses. The question's point cost is matched by the
            // regex's \d+ rather than a fixed number.
            assertEquals("($prize)", sheet.valueView.text.toString())
            assertTrue(sheet.labelView.text.toString(), Regex("هل أنت متأكد من استبدال \\(\\d+\\) نقطة مقابل").matches(sheet.labelView.text))
            // The question, the prize and the buttons stand one under the other, the buttons side by side.
            fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
            // top reads index 1 of getLocationOnScreen, the vertical coordinate. Each of the three
            // views must sit lower than the one before it, and the two buttons must have different
            // left edges, which would not be so if they were stacked.
            assertTrue(top(sheet.labelView) < top(sheet.valueView) && top(sheet.valueView) < top(sheet.titleView) && sheet.titleView.left != sheet.subtitleView.left)
            sheet.titleView.performClick()
        }
        // Asks the server directly with the session's current token, so the balance is checked
        // apart from what the screens display.
        fun serverPoints(): Long {
            val connection = URL(run.server.baseUrl() + "profile/loyalty/points").openConnection()
            connection.setRequestProperty("Authorization", "Bearer ${account.session.getAccessToken()}")
            return JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject["points"].asLong
        }
        // A prize that leaves out one category lists that category alone.
        val shipping = prizePage(screen.requireView(), "شحن مجاني")
        // The terms list names only the excluded category.
        run.settle { "إلكترونيات" in account.texts(shipping.binding!!.termsList) }
        assertEquals(listOf("إلكترونيات"), account.texts(shipping.binding!!.termsList))
        // The title view acts as the prize page's exchange button, which opens the confirmation
        // sheet.
        shipping.binding!!.titleText.performClick()
        confirmExchange("شحن مجاني")
        // This prize costs more than the 150 points held, so the confirm shows the server's
        // refusal and the balance stays at 150.
        assertEquals("نقاطك لا تكفي", account.toast())
        assertEquals(150L, serverPoints())
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle { account.shown<LoyaltyProgramFragment>() != null }

        // The cart's exchange-points row: a product added from the home page, the cart, its loyalty row.
        account.tab(0)
        // The home fragment is held outside the settle block so the one found there can be used
        // after it.
        var home: HomePageFragment? = null
        run.settle {
            home = account.shown()
            val list = home?.binding?.recyclerView ?: return@settle false
            // Scrolls to the first Products component so a product cell is bound. The block
            // returns false while the list or its adapter is still missing.
            list.scrollToPosition(((list.adapter as? HomeAdapter)?.items ?: return@settle false).indexOfFirst { it.type == ComponentType.Products })
            account.views(list).any { it is ProductCellView2 }
        }
        val carts = AppComponentHolder.from(activity).component.cartCounter()
        // A cart id of 0 means no cart has been generated yet, so the add waits until the id is
        // non-zero.
        run.settle { carts.getCartId() != 0 }
        // The click goes to a child of the first product cell, found by its id. The cart count
        // rising above 0 then confirms that a product was added.
        account.views(home!!.binding!!.recyclerView).first { it is ProductCellView2 }.findViewById<View>(R.id.view_7f0a0179)!!.performClick()
        run.settle { (carts.getCart()?.count ?: 0) > 0 }
        home!!.binding!!.searchToolbar.binding.cartIcon.performClick()
        // The cart's loyalty data must be loaded before its rows are searched, so the exchange row
        // is part of the list.
        run.settle { account.shown<CartFragment>()?.cartModel?.loyaltyProgram != null }
        val list = account.shown<CartFragment>()!!.binding!!.rvCart
        // Walks the positions one at a time, scrolling each into view and waiting for its holder,
        // because a RecyclerView binds only the rows it shows. The first DiscountCouponViewHolder
        // found is the loyalty row; firstNotNullOf throws if there is none.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            run.settle { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position) as? DiscountCouponViewHolder
        }
        row.binding.tvLoyaltyDetails.performClick()
        fun sheet() = run.screens(activity).filterIsInstance<LoyaltyProgramSheetFragment>().firstOrNull { it.view != null }
        run.settle { sheet()?.let { "خصم ١٥ ريال" in account.texts(it.requireView()) } == true }
        assertTrue(account.texts(sheet()!!.requireView()).let { "استبدل النقاط" in it && "شحن مجاني" in it })

        // The prize's page lists the products and the category it applies to (a product's row opens its
        // page) and, on its second tab, the brands it does not.
        val page = prizePage(sheet()!!.requireView(), "خصم ١٥ ريال")
        // Its description and the store's question on using points, each in its own view.
        run.settle { page.binding!!.buttonText.text.isNotEmpty() }
        // The description and the how-to-use question are read from two separate views of the
        // prize page, which is now reached from the sheet rather than the loyalty screen.
        assertEquals("على طلبك القادم" to "كيف أستخدم النقاط؟", page.binding!!.descriptionText.text.toString() to page.binding!!.buttonText.text.toString())
        fun pageTexts() = account.texts(page.binding!!.termsList)
        run.settle { "تيشيرت قطني" in pageTexts() && "ملابس" in pageTexts() }
        // The first tab lists the products and then the category, in that order.
        assertEquals(listOf("تيشيرت قطني", "بنطال جينز", "ملابس"), pageTexts())
        account.tap(page.binding!!.termsList, "تيشيرت قطني")
        run.settle { account.shown<ProductDetailsFragment>() != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // Going back from the product must resume the prize page itself before its tabs are used.
        run.settle { page.isResumed }
        page.binding!!.tabs.getTabAt(1)!!.select()
        run.settle { "بيت العود" in pageTexts() }
        // The second tab's list begins with its section heading, followed by the excluded brand.
        assertEquals(listOf("الماركات", "بيت العود"), pageTexts())
        page.binding!!.titleText.performClick()
        confirmExchange("خصم ١٥ ريال")
        assertEquals("تم استبدال النقاط", account.toast())
        // 150 - 100 = 50: this prize's exchange succeeded and the server charged it.
        assertEquals(50L, serverPoints())

        // The brand's row and the category's open their products: their activities hand them on to the app's own.
        fun opened(row: String, activityClass: Class<out Activity>) {
            // Taps a row and checks that the intent started from it targets the given activity. It
            // then builds that activity with the intent and passes the intent that activity starts
            // in turn to run.deliver, so the app's own screen for it opens.
            account.tap(page.binding!!.termsList, row)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(activityClass.name, started.component!!.className)
            run.deliver(shadowOf(Robolectric.buildActivity(activityClass, started).create().get()).nextStartedActivity)
        }
        opened("بيت العود", BrandsProductsActivity::class.java)
        run.settle { account.shown<BrandDetailsFragment>()?.let { "عطر العود الملكي" in account.texts(it.requireView()) } == true }
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle { page.isResumed }
        // Tab 0 is selected again because the category row is on the first tab, while the brand
        // row was on the second.
        page.binding!!.tabs.getTabAt(0)!!.select()
        opened("ملابس", ProductsActivity::class.java)
        run.settle { account.shown<ProductsCategoryFragment>()?.let { "وشاح حرير" in account.texts(it.requireView()) } == true }
        assertTrue("وشاح حرير" in account.texts(account.shown<ProductsCategoryFragment>()!!.requireView()))
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle { page.isResumed }

        // Back on the account tab, the loyalty screen shows the points left.
        account.tab(4)
        // After the switch back to tab 4, texts() must find the loyalty screen again showing the
        // new balance of 50.
        run.settle { "50" in texts() }
        assertTrue(texts().toString(), "50" in texts())
    }
}
