package com.elmerio.features.store.loyaltyProgram

import adapters.HomeAdapter
import android.view.View
import app.filters.AppComponentHolder
import app.loyalty.views.LoyaltyPrizeBinding
import app.product.cell.ProductCellView2
import app.viewholders.DiscountCouponViewHolder
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.LoyaltyPrizeDetailsFragment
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
import org.robolectric.RobolectricTestRunner

/**
 * Job 15's loyalty from the program's start: the signed-in customer's loyalty row opens the loyalty
 * screen with the customer's points and the ways to earn them, a way its how-to-earn sheet and, on
 * the rewards tab, the store's prizes; a prize's page refuses too few points with the store's
 * message. The cart's exchange-points row opens the loyalty sheet, whose prize's page lists the
 * products and brands the prize does and does not apply to and exchanges the points with the
 * store's message; the loyalty screen then shows the points left.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    private val run = AppRun()

    @After
    fun stopServer() = run.server.stop()

    @Test
    fun theLoyaltyScreenShowsThePointsTheWaysAndThePrizesAndExchangesPoints() {
        val activity = run.launchToStore()
        val account = AccountScreen(run, activity)
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val settings = account.settingsShowing("Sara Haddad")
        account.views(settings.requireView()).first { it.id == R.id.tvLoyaltyDetails }.performClick()
        fun texts() = account.shown<LoyaltyProgramFragment>()?.let { account.texts(it.requireView()) }.orEmpty()
        run.settle { "150" in texts() && "التسوق من المتجر" in texts() }
        assertTrue(texts().toString(), "150" in texts() && "نقاط المتجر" in texts())
        assertTrue(texts().toString(), "التسوق من المتجر" in texts() && "أكمل بياناتك" in texts())

        // A way to earn points opens its sheet: its name and its conditions.
        account.tap(account.shown<LoyaltyProgramFragment>()!!.requireView(), "التسوق من المتجر")
        fun howToEarn() = run.screens(activity).filterIsInstance<HowToEarnPointsSheetFragment>().firstOrNull { it.view != null }
        run.settle { howToEarn()?.let { "كل ريال" in account.texts(it.requireView()) } == true }
        assertTrue("التسوق من المتجر" in account.texts(howToEarn()!!.requireView()))
        howToEarn()!!.dismiss()
        run.settle { howToEarn() == null }

        val screen = account.shown<LoyaltyProgramFragment>()!!
        val tabs = account.views(screen.requireView()).filterIsInstance<TabLayout>().first { it.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        run.settle { "خصم ١٥ ريال" in texts() }
        assertTrue(texts().toString(), "خصم ١٥ ريال" in texts() && "شحن مجاني" in texts())

        fun prizePage(root: View, prize: String): LoyaltyPrizeDetailsFragment {
            account.views(root).filterIsInstance<LoyaltyPrizeBinding>()
                .first { it.prizeBinding.prizeItem?.name == prize }.prizeBinding.btnAction.performClick()
            run.settle { account.shown<LoyaltyPrizeDetailsFragment>() != null }
            return account.shown<LoyaltyPrizeDetailsFragment>()!!
        }
        fun serverPoints(): Long {
            val connection = URL(run.server.baseUrl() + "profile/loyalty/points").openConnection()
            connection.setRequestProperty("Authorization", "Bearer ${account.session.getAccessToken()}")
            return JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject["points"].asLong
        }
        prizePage(screen.requireView(), "شحن مجاني").binding!!.titleText.performClick()
        assertEquals("نقاطك لا تكفي", account.toast())
        assertEquals(150L, serverPoints())
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle { account.shown<LoyaltyProgramFragment>() != null }

        // The cart's exchange-points row: a product added from the home page, the cart, its loyalty row.
        account.tab(0)
        var home: HomePageFragment? = null
        run.settle {
            home = account.shown()
            val list = home?.binding?.recyclerView ?: return@settle false
            list.scrollToPosition(((list.adapter as? HomeAdapter)?.items ?: return@settle false).indexOfFirst { it.type == ComponentType.Products })
            account.views(list).any { it is ProductCellView2 }
        }
        val carts = AppComponentHolder.from(activity).component.cartCounter()
        run.settle { carts.getCartId() != 0 }
        account.views(home!!.binding!!.recyclerView).first { it is ProductCellView2 }.findViewById<View>(R.id.view_7f0a0179)!!.performClick()
        run.settle { (carts.getCart()?.count ?: 0) > 0 }
        home!!.binding!!.searchToolbar.binding.cartIcon.performClick()
        run.settle { account.shown<CartFragment>()?.cartModel?.loyaltyProgram != null }
        val list = account.shown<CartFragment>()!!.binding!!.rvCart
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            run.settle { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position) as? DiscountCouponViewHolder
        }
        row.binding.tvLoyaltyDetails.performClick()
        fun sheet() = run.screens(activity).filterIsInstance<LoyaltyProgramSheetFragment>().firstOrNull { it.view != null }
        run.settle { sheet()?.let { "خصم ١٥ ريال" in account.texts(it.requireView()) } == true }
        assertTrue(account.texts(sheet()!!.requireView()).let { "استبدل النقاط" in it && "شحن مجاني" in it })

        // The prize's page lists the products it applies to and, on its second tab, the brands it does not.
        val page = prizePage(sheet()!!.requireView(), "خصم ١٥ ريال")
        fun pageTexts() = account.texts(page.binding!!.termsList)
        run.settle { "تيشيرت قطني" in pageTexts() }
        assertTrue(pageTexts().toString(), "تيشيرت قطني" in pageTexts() && "بنطال جينز" in pageTexts())
        page.binding!!.tabs.getTabAt(1)!!.select()
        run.settle { "بيت العود" in pageTexts() }
        assertEquals(listOf("بيت العود"), pageTexts())
        page.binding!!.titleText.performClick()
        assertEquals("تم استبدال النقاط", account.toast())
        assertEquals(50L, serverPoints())

        // Back on the account tab, the loyalty screen shows the points left.
        account.tab(4)
        run.settle { "50" in texts() }
        assertTrue(texts().toString(), "50" in texts())
    }
}
