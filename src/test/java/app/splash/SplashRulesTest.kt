/*
 * Tests the splash's schema handling under Robolectric. Each case builds a fresh view model from
 * the app's component and feeds handleSchemaResponse a hand-built answer. It then reads what was
 * left behind: the symbol in the default preferences, or the LoadData posted to the view model's
 * content. Preferences persist within a test, so the order of steps in the currency test matters.
 */
package app.splash

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import app.filters.AppComponentHolder
import app.filters.AppThemeConfig
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.models.Currency
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules of the splash's schema answer (handleSchemaResponse): which currency symbol is kept,
 * and which app data the next screen is chosen from.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The test application is the component holder, so the view model gets its stores from the
     * app's own component.
     */
    private val component = (context as AppComponentHolder).component
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        // The view model loads the schema when it is built: it goes to this machine, where nothing answers.
        AppThemeConfig.apiBaseUrl = "http://127.0.0.1:9/"
    }

    /**
     * A new view model per call, so no state from an earlier answer carries over.
     */
    private fun viewModel() = SplashViewModel(
        component.schemaStore(), component.branchShared(), component.userSession(),
        component.userCurrency(), component.storeRepository(),
    )

    /**
     * Runs an answer holding only default app data and these currencies, then reads back what was
     * kept under current_symbol, or null if nothing was saved.
     */
    private fun symbolAfter(currencies: ArrayList<Currency>?): String? {
        handleSchemaResponse(viewModel(), ResponseModel(SchemaModel(appData = AppData(), currencies = currencies)))
        return prefs.getString("current_symbol", null)
    }

    @Test
    fun currencySymbolIsTheSavedCurrencysElseTheFirstElseSar() {
        val riyal = Currency("Riyal", "SAR", "ر.س", "active")
        val dollar = Currency("Dollar", "USD", "$", "active")

        // With no currencies, the code SAR itself is kept as the symbol. With a single dollar, the
        // dollar's symbol is kept.
        assertEquals("SAR", symbolAfter(null))
        assertEquals("$", symbolAfter(arrayListOf(dollar)))
        // No saved code yet reads as SAR, which matches the riyal.
        assertEquals("ر.س", symbolAfter(arrayListOf(dollar, riyal)))
        // commit() writes at once, so the next answer already sees USD as the saved code.
        prefs.edit().putString("current_currency", "USD").commit()
        assertEquals("$", symbolAfter(arrayListOf(riyal, dollar)))
        prefs.edit().putString("current_currency", "EUR").commit()
        // A saved code that matches no entry falls back to the riyal entry, as when no code is
        // saved.
        assertEquals("ر.س", symbolAfter(arrayListOf(riyal, dollar)))
        // EUR is saved and listed, but its symbol is null and there is no riyal entry, so the
        // plain text SAR is kept.
        assertEquals("SAR", symbolAfter(arrayListOf(Currency("Euro", "EUR", null, "active"), dollar)))
    }

    @Test
    fun anAnswerWithoutSchemaStillLeadsOnWithTheStoredAppData() {
        component.schemaStore().saveSchemaModel(SchemaModel(appData = AppData(themeType = AppData.ThemeType.Menu)))
        val vm = viewModel()
        val shown = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every posted value is collected.
        vm.contentData.observeForever { shown.add(it) }

        handleSchemaResponse(vm, ResponseModel<SchemaModel>(null))
        // Idling the main looper delivers values posted to the main thread before the assertion
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that the empty answer led to exactly one LoadData.
        assertEquals(AppData.ThemeType.Menu, (shown.filterIsInstance<LoadData>().single()).appData.themeType)
    }
}
