package app.settings.callbacks

import android.content.Context
import app.util.HtmlUtils
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.Currency

/**
 * Callback fired when a currency is picked. Currencies without a code are
 * ignored. Otherwise the stored cart, flags, language words, lists, schema,
 * language and signed-in user are read, the user store is cleared, those
 * values are written back together with the new currency code and symbol,
 * and [SettingsFragment.navigateToAccount] is called, also when the fragment
 * has no context.
 */
class CurrencySelectedHandler(private val fragment: SettingsFragment) : (Currency) -> Unit {
    override fun invoke(currency: Currency) {
        // A currency without a code changes nothing and skips navigation. A missing symbol is
        // stored as an empty string.
        val code = currency.code ?: return
        val symbol = currency.symbol ?: ""
        val context = fragment.context
        if (context != null) {
            val cart = app.storage.CartCounter(context).getCart()

            val prefs = context.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE,
            )
            val isOpenIntroImages = prefs.getBoolean("is_open_intro_images", false)
            val languageWords = app.storage.LanguageWordsLoader(context, 1).getLanguageWords()
            val language = app.storage.LanguagePrefs(context).getLanguage()

            val isLangChanged = prefs.getBoolean("is_lang_changed", false)
            // This defaults to true when the key has never been written.
            val isFirstTime = prefs.getBoolean("is_first_time_196", true)

            val categories = app.storage.LanguageWordsLoader(context, 0).loadCategories()
            val paymentMethods = app.storage.BranchShared(context).loadPaymentMethods()
            val schemaModel = app.storage.SchemaStore(context).getSchemaModel()

            val user = fragment.userShared.currentUser()
            val loginModel = fragment.userShared.getLoginModel()

            // Every value is captured above this clear. Reading any of them after it could return
            // wiped data.
            fragment.userShared.clear()

            // Write back the data read above.
            if (cart != null) {
                HtmlUtils.putString(prefs, "cart", com.google.gson.Gson().toJson(cart))
            }
            prefs.edit().putBoolean("is_open_intro_images", isOpenIntroImages).apply()
            prefs.edit().putString("language_words_model", com.google.gson.Gson().toJson(languageWords)).apply()
            app.storage.ListPersistor(context, 0).saveList("categories_list", categories)
            app.storage.ListPersistor(context, 0).saveList("payment_methods", paymentMethods)
            app.storage.SchemaStore(context).saveSchemaModel(schemaModel)

            val langStore = app.storage.LanguagePrefs(context)
            langStore.saveLanguage(language)
            langStore.setFirstTime(isFirstTime)
            langStore.setLangChanged(isLangChanged)

            if (user != null) fragment.userShared.saveUser(user)
            if (loginModel != null) fragment.userShared.setLoginModel(loginModel)

            // The new currency is written after the restore, so the clear cannot remove it.
            prefs.edit().putString("current_currency", code).apply()
            prefs.edit().putString("current_symbol", symbol).apply()
        }

        // This runs even with a null context, in which case nothing was stored.
        fragment.navigateToAccount()
    }
}
