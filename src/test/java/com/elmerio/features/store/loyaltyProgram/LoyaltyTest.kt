package com.elmerio.features.store.loyaltyProgram

import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.LoyaltyPrizeDetailsFragment
import com.elmerio.features.store.settings.AccountScreen
import app.loyalty.views.LoyaltyPrizeBinding
import com.google.gson.JsonParser
import java.net.URL
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 15's loyalty from the program's start: the signed-in customer's loyalty row opens the loyalty
 * screen with the customer's points, the ways to earn them and, on the rewards tab, the store's
 * prizes; a prize's page exchanges the points for it on the store, and the store's message shows
 * when they are too few.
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

        val screen = account.shown<LoyaltyProgramFragment>()!!
        val tabs = account.views(screen.requireView()).filterIsInstance<TabLayout>().first { it.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        run.settle { "خصم ١٥ ريال" in texts() }
        assertTrue(texts().toString(), "خصم ١٥ ريال" in texts() && "شحن مجاني" in texts())

        fun exchange(prize: String) {
            account.views(account.shown<LoyaltyProgramFragment>()!!.requireView()).filterIsInstance<LoyaltyPrizeBinding>()
                .first { it.prizeBinding.prizeItem?.name == prize }.prizeBinding.btnAction.performClick()
            run.settle { account.shown<LoyaltyPrizeDetailsFragment>() != null }
            account.shown<LoyaltyPrizeDetailsFragment>()!!.binding!!.titleText.performClick()
        }
        fun serverPoints(): Long {
            val connection = URL(run.server.baseUrl() + "profile/loyalty/points").openConnection()
            connection.setRequestProperty("Authorization", "Bearer ${account.session.getAccessToken()}")
            return JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject["points"].asLong
        }
        exchange("شحن مجاني")
        assertEquals("نقاطك لا تكفي", account.toast())
        assertEquals(150L, serverPoints())
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle { account.shown<LoyaltyProgramFragment>() != null }
        exchange("خصم ١٥ ريال")
        run.settle { serverPoints() == 50L }
        assertEquals(50L, serverPoints())
    }
}
