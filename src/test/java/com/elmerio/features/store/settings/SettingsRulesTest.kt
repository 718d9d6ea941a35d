/*
 * Checks the server's pricing by currency and the app's handling of a chosen currency and of
 * sign-out. price reads product 101's regular price with a Currency request header, so the
 * expected amounts are the server's own answers. The currency test seeds a user, a token and a
 * search history, then calls CurrencySelectedHandler directly on the settings fragment and checks
 * which of them survive. The sign-out test signs in through AccountScreen, scrolls the settings
 * list to its footer, and compares the contact sheet with the contact links from the server's
 * store/about.
 */
package com.elmerio.features.store.settings

import androidx.preference.PreferenceManager
import app.filters.AppComponentHolder
import app.settings.callbacks.CurrencySelectedHandler
import com.elmerio.AppRun
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.Currency
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the settings rest on: the store prices in the currencies it sells in; a chosen
 * currency keeps the app's data and clears the rest, and a currency without a code changes
 * nothing; the signed-in footer signs out; the contact row lists the store's contact links.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Amount and currency code of product 101's regularPrice as the server answers for the given
     * Currency header; for SAR this is 79.0 and SAR.
     */
    private fun price(currency: String): Pair<Double, String> {
        val connection = URL(run.server.baseUrl() + "products/101/details").openConnection().apply { setRequestProperty("Currency", currency) }
        val price = JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject["regularPrice"].asJsonObject
        return price["amount"].asDouble to price["currency"].asString
    }

    @Test
    fun theStorePricesInTheCurrenciesItSellsInAndAChosenCurrencyKeepsTheAppsData() {
        assertEquals(79.0 to "SAR", price("SAR"))
        // The header is sent in lower case and still answered in USD, so the server does not
        // depend on its case.
        assertEquals(21.07 to "USD", price("usd"))
        // A currency the store does not sell in gets its default one.
        assertEquals(79.0 to "SAR", price("EUR"))

        val account = AccountScreen(run, run.launchToStore())
        account.tab(4)
        val settings = account.settingsShowing("أهلًا بك يا زائر")
        val component = (account.activity.applicationContext as AppComponentHolder).component
        val preferences = PreferenceManager.getDefaultSharedPreferences(account.activity)
        // These are seeded before any currency change, so the checks below tell what a change
        // keeps and what it clears.
        account.session.saveUser(User(id = 1, firstName = "Sara"))
        account.session.setLoginModel(LoginModel(accessToken = "token"))
        preferences.edit().putString("search_history", "[\"oud\"]").commit()
        // Captured before the change so the values after it can be compared with them.
        val cartId = component.cartCounter().getCartId()
        val words = component.languageWords().mobileApp.tabs

        // A currency without a code changes nothing.
        CurrencySelectedHandler(settings)(Currency(name = "?"))
        // With no code the currency stays at SAR, the store's default, and the search history is
        // untouched.
        assertEquals("SAR", component.userCurrency().currencyCode())
        assertEquals("[\"oud\"]", preferences.getString("search_history", null))

        // A currency with code and symbol is applied to the user's currency.
        CurrencySelectedHandler(settings)(Currency(code = "USD", symbol = "$"))
        assertEquals("USD", component.userCurrency().currencyCode())
        assertEquals("$", component.userCurrency().currencySymbol())
        // The search history key is removed from the default preferences.
        assertNull(preferences.getString("search_history", null))
        // The cart id, user, token, intro flag and language words all stay as they were.
        assertEquals(cartId, component.cartCounter().getCartId())
        assertEquals("Sara", account.session.currentUser()!!.firstName)
        assertEquals("token", account.session.getAccessToken())
        assertTrue(component.branchShared().isIntroPlayed())
        assertEquals(words, component.languageWords().mobileApp.tabs)
    }

    @Test
    fun theSignedInFooterSignsOutAndTheContactRowListsTheStoresContactLinks() {
        val account = AccountScreen(run, run.launchToStore())
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        var settings = account.settingsShowing("Sara Haddad")
        val list = settings.binding!!.recyclerView
        // The sign-out row is at the end of the list, so the list is scrolled to its last
        // position.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settings = account.settingsShowing("تسجيل الخروج")
        account.tap(settings.requireView(), "تسجيل الخروج")
        // Back to the top, where the guest greeting shows once the customer is signed out.
        list.scrollToPosition(0)
        settings = account.settingsShowing("أهلًا بك يا زائر")
        assertFalse(account.session.isLoggedIn())

        // The contact row's label comes from the footer block's social entry.
        account.tap(settings.requireView(), settings.languageWords.blocks.footer["social"]!!)
        run.settle { account.shown<SettingsOptionsSheetFragment>() != null }
        val sheet = account.shown<SettingsOptionsSheetFragment>()!!
        // The item of type contactLinks in store/about lists the names the sheet must show.
        val links = JsonParser.parseString(URL(run.server.baseUrl() + "store/about").readText()).asJsonObject["data"].asJsonArray
            .map { it.asJsonObject }.first { it["type"].asString == "contactLinks" }["items"].asJsonArray.map { it.asJsonObject["name"].asString }
        run.settle { account.texts(sheet.requireView()).containsAll(links) }
        // The sheet's texts are passed as the message, so a failure shows what was on screen.
        assertTrue(account.texts(sheet.requireView()).toString(), account.texts(sheet.requireView()).containsAll(links))
    }
}
