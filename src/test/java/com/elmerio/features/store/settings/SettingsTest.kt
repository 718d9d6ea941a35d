/*
 * Walks the account tab end to end with AccountScreen: signing in, the store contact block's
 * icons, a change of currency checked on the home page's first product card, and a change of
 * language that brings up a new activity. firstProductPrice reads the first product of the first
 * products section from component/homepage with a Currency header and formats its sale price, so
 * the card is checked against the server. The language step registers activity lifecycle callbacks
 * first, to catch the new activity, and then goes on with a new AccountScreen on it, since the old
 * one still holds the first activity.
 */
package com.elmerio.features.store.settings

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.filters.codePointToString
import app.product.cell.ProductCellView2
import com.elmerio.AppRun
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.google.gson.JsonParser
import holders.StoreContactHolder
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings, from the program's start against the store server: the account tab shows
 * the sign-in section to a guest and the customer's name once signed in; another currency shows
 * the store's prices in it; the other language reloads the app in its words.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The first product of the home page's products sections as the store prices it in [currency]. */
    private fun firstProductPrice(currency: String): String {
        val connection = URL(run.server.baseUrl() + "component/homepage").openConnection().apply { setRequestProperty("Currency", currency) }
        val sections = JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["data"].asJsonArray
        val product = sections.map { it.asJsonObject }.first { it["type"].asString == "products" }["settings"].asJsonObject["products"].asJsonArray[0].asJsonObject
        // Locale.US keeps the decimal point a dot, and %.2f gives two decimals, so an amount of
        // 21.5 becomes 21.50.
        return "%.2f".format(java.util.Locale.US, product["salePrice"].asJsonObject["amount"].asDouble)
    }

    @Test
    fun theAccountTabSignsInShowsTheCustomerAndChangesTheCurrencyAndTheLanguage() {
        val activity = run.launchToStore()
        val account = AccountScreen(run, activity)
        account.tab(4)
        var settings = account.settingsShowing("أهلًا بك يا زائر")
        assertTrue("تسجيل الدخول" in account.texts(settings.requireView()))
        account.signInFromSettings(settings)
        settings = account.settingsShowing("Sara Haddad")
        assertFalse("أهلًا بك يا زائر" in account.texts(settings.requireView()))
        // The store's contact block, at the list's end, shows its social links' icons (TikTok's too).
        val list = settings.binding!!.recyclerView
        // Scrolls to the last row and, when its holder is a StoreContactHolder, returns the texts
        // of the social-link views with a width above zero; otherwise the list is empty.
        fun icons() = list.adapter!!.itemCount.let { list.scrollToPosition(it - 1); list.findViewHolderForAdapterPosition(it - 1) as? StoreContactHolder }
            ?.let { account.views(it.binding.socialLinks).filterIsInstance<TextView>().filter { icon -> icon.width > 0 }.map { icon -> icon.text.toString() } }.orEmpty()
        run.settle { icons().size == 2 }
        // The expected icons are glyphs given by their code points, turned into strings with
        // codePointToString.
        assertEquals(listOf(61684, 57467).map { it.codePointToString() }, icons())
        // The scroll back to the top runs inside settle, so the list has settled before the next
        // tap.
        run.settle { list.scrollToPosition(0); true }

        // Another currency: the home page's cards show the store's prices in it once it reloads.
        account.tap(settings.requireView(), "العملة")
        run.settle { account.shown<SelectCurrencySheetFragment>() != null }
        val currencies = account.shown<SelectCurrencySheetFragment>()!!
        // The currency is picked by its radio button's label and then confirmed.
        account.views(currencies.requireView()).filterIsInstance<RadioButton>().first { it.text == "دولار أمريكي" }.performClick()
        currencies.binding!!.btnConfirm.performClick()
        run.settle { account.shown<ProfileFragment>() != null }
        account.tab(0)
        var home: HomePageFragment? = null
        run.settle { home = account.shown(); home != null }
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test start a refresh without a drag gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(home!!.binding!!.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        fun firstCard() = account.views(home!!.binding!!.recyclerView).filterIsInstance<ProductCellView2>().firstOrNull()?.let { account.texts(it) }.orEmpty()
        // The card shows the formatted amount followed by a space and a dollar sign.
        val usd = "${firstProductPrice("USD")} $"
        // The first products section (the third row) is scrolled to, under the toolbars.
        run.settle { home!!.binding!!.recyclerView.scrollToPosition(2); usd in firstCard() }
        assertTrue(firstCard().toString(), usd in firstCard())

        // The other language: the app shows again, in the words the store sends for it.
        var latest: Activity = activity
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(created: Activity, state: Bundle?) { latest = created }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        account.tab(4)
        run.settle { account.shown<ProfileFragment>() != null }
        // Back from the profile returns to the settings list.
        activity.onBackPressedDispatcher.onBackPressed()
        settings = account.settingsShowing("اللغة")
        account.tap(settings.requireView(), "اللغة")
        run.settle { account.shown<SelectLanguageSheetFragment>() != null }
        val languages = account.shown<SelectLanguageSheetFragment>()!!
        account.views(languages.requireView()).filterIsInstance<RadioButton>().first { it.text == "English" }.performClick()
        languages.binding!!.btnConfirm.performClick()
        // The language change has taken effect once an activity other than the first has been
        // created.
        run.settle { latest !== activity }
        val again = AccountScreen(run, latest as FragmentActivity)
        run.settle { again.tabTitles().firstOrNull() == "Home" }
        // The new activity's tab bar uses the English words the store sends.
        assertEquals(listOf("Home", "Brands", "Wishlist", "Orders", "Account"), again.tabTitles())
        // The tab bar marks the home page that shows, and a tap on Account opens the account tab.
        run.settle { again.shown<HomePageFragment>() != null }
        val tabs = run.screens(again.activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView
        // The home tab is the selected item while the home page shows.
        assertEquals(tabs.menu.getItem(0).itemId, tabs.selectedItemId)
        again.tab(4)
        run.settle { again.shown<SettingsFragment>() != null }
        // After the tab switch the home page is no longer resumed.
        assertTrue(again.shown<HomePageFragment>() == null)
    }
}
