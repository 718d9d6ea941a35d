/*
 * Tests SchemaStore, LanguagePrefs and CartCounter against the app's default shared preferences,
 * which these stores read and write under fixed keys such as schema_model, app_settings, languages
 * and app_data. Each test builds its store objects fresh and starts from empty preferences,
 * because Robolectric gives every test a new application.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.filters.DefaultSchemaProvider
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.elmerio.models.GenerateCart
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.appArchitecture.TabBar
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the device-side stores rest on: how the schema is cached and read back, which
 * language the app starts in, and how the cart id is kept.
 */
@RunWith(RobolectricTestRunner::class)
class StorageRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences the stores use, so a test can plant or inspect raw entries.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Arabic carries true and English false in the second field; the language test reads true as
     * right to left.
     */
    private val arabic = SchemaModel.Supported("العربية", true, "ar")
    private val english = SchemaModel.Supported("English", false, "en")

    @Test
    fun savedSchemaIsReadBackPartByPartWithoutDisabledCurrencies() {
        // One active and one disabled currency, so the save can be seen dropping the disabled one.
        val currencies = arrayListOf(
            Currency("Riyal", "SAR", "ر.س", "active"),
            Currency("Dollar", "USD", "$", "disabled"),
        )
        // The tabs are given out of order (Cart 2, HomePage 1) so that the read-back can show they
        // come sorted by order.
        val schema = SchemaModel(
            appData = AppData(
                themeType = AppData.ThemeType.Menu,
                tabBar = TabBar(tabs = arrayListOf(TabBar.Tab(ScreenType.Cart, order = 2), TabBar.Tab(ScreenType.HomePage, order = 1))),
            ),
            settings = AppSetting(storeStatus = AppSetting.MaintenanceType.Maintenance),
            currencies = currencies,
            languages = SchemaModel.Languages(arrayListOf(arabic, english)),
        )
        val store = SchemaStore(context)

        store.saveSchemaModel(schema)

        // Disabled currencies leave the caller's list too, and are neither cached nor read back.
        assertEquals(listOf("SAR"), currencies.map { it.code })
        assertEquals(listOf("SAR"), store.getCurrencies2().map { it.code })
        val appData = store.getAppData2()
        assertEquals(AppData.ThemeType.Menu, appData.themeType)
        // HomePage (order 1) comes before Cart (order 2), the reverse of how they were saved.
        assertEquals(listOf(ScreenType.HomePage, ScreenType.Cart), appData.tabBar?.tabs?.map { it.type })
        assertEquals(AppSetting.MaintenanceType.Maintenance, store.getSettings2().storeStatus)
        // Languages come back in their saved order.
        assertEquals(listOf("ar", "en"), store.getLanguages2().supported?.map { it.isoCode })

        // Each part is read from its own entry, which wins over the whole model's copy.
        prefs.edit().putString("app_data", Gson().toJson(AppData(themeType = AppData.ThemeType.Default))).apply()
        // The planted Default theme wins even though the saved whole model says Menu.
        assertEquals(AppData.ThemeType.Default, store.getAppData2().themeType)
    }

    @Test
    fun withoutACachedSchemaTheShippedDefaultIsUsed() {
        // Nothing was saved in this test, so every read falls back to the default that
        // DefaultSchemaProvider loads.
        val store = SchemaStore(context)
        val default = DefaultSchemaProvider.loadDefault(context)

        assertEquals(default, store.getSchemaModel())
        assertEquals(AppData.ThemeType.Default, store.getAppData2().themeType)
        // The shipped default is an active, available store with Arabic as its only language and
        // no currencies.
        assertEquals(AppSetting.MaintenanceType.Active, store.getSettings2().storeStatus)
        assertEquals(true, store.getSettings2().availability)
        assertEquals(listOf("ar"), store.getLanguages2().supported?.map { it.isoCode })
        assertTrue(store.getCurrencies2().isEmpty())
        // Reading does not cache anything.
        assertFalse(prefs.contains("schema_model"))
    }

    @Test
    fun anUnreadableCachedSchemaIsReplacedByTheDefault() {
        // "appData" must be an object; an array cannot be read as one.
        prefs.edit().putString("schema_model", "{\"appData\": [1, 2]}").apply()
        // The store is built after the bad entry is planted, so its first read meets it.
        val store = SchemaStore(context)
        val default = DefaultSchemaProvider.loadDefault(context)

        assertEquals(default, store.getSchemaModel())

        // The default now stands in the cache, whole and part by part, so the next read parses.
        assertEquals(default, Gson().fromJson(prefs.getString("schema_model", null), SchemaModel::class.java))
        assertEquals(default.settings, Gson().fromJson(prefs.getString("app_settings", null), AppSetting::class.java))
        assertEquals(default.languages, Gson().fromJson(prefs.getString("languages", null), SchemaModel.Languages::class.java))
        // A second read gives the same default, now taken from the rewritten cache.
        assertEquals(default, store.getSchemaModel())
    }

    @Test
    fun theLanguageIsTheSavedOneElseTheAppDataDefaultElseArabic() {
        val languages = LanguagePrefs(context)

        // Nothing cached: the shipped schema names no default language, so Arabic, right to left.
        assertEquals(SchemaModel.Supported(null, true, "ar"), languages.getLanguage())

        // Saving a schema whose app data names English as the default makes English the answer
        // while no language is saved.
        SchemaStore(context).saveSchemaModel(SchemaModel(appData = AppData(defaultLanguage = english)))
        assertEquals(english, languages.getLanguage())

        // A saved language wins over the app data's default.
        languages.saveLanguage(arabic)
        assertEquals(arabic, languages.getLanguage())
    }

    @Test
    fun theCartIdIsZeroUntilACartIsKnown() {
        // Zero stands for no known cart, both before any save and after a clear.
        val carts = CartCounter(context)
        assertEquals(0, carts.getCartId())

        // A generated cart sets the id and starts the count at zero.
        carts.saveGeneratedCart(GenerateCart(id = 41L, isLoggedIn = false))
        assertEquals(41L, carts.getCartId())
        assertEquals(0, carts.getCart()?.count)

        // Another id keeps the count; a cart answer without items leaves the count, a list of
        // carts without one empties it.
        carts.updateCount(3, false)
        // The id goes from 41 to 42 while the count stays at 3.
        carts.setCartId(42L)
        assertEquals(42L, carts.getCartId())
        carts.updateCount(null, false)
        assertEquals(3, carts.getCart()?.count)
        carts.updateCount(null, true)
        assertEquals(0, carts.getCart()?.count)

        // Resetting the counter keeps the cart; clearing forgets it.
        carts.updateCount(5, false)
        // reset() zeroes the count from 5 and clears isAssign, but keeps id 42.
        carts.reset()
        assertEquals(CartCounter.Cart(cartId = 42L, count = 0, isAssign = null), carts.getCart())
        // After clearCart the whole record is null, and the id reads as 0 again.
        carts.clearCart()
        assertNull(carts.getCart())
        assertEquals(0, carts.getCartId())
    }
}
