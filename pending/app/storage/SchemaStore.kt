package app.storage

import app.callbacks.CallbackWrapper
import app.callbacks.StringFormatter
import app.filters.AppThemeConfig
import app.filters.DefaultSchemaProvider
import app.json.JsonStreamReader
import app.util.HtmlUtils
import android.content.Context
import android.text.TextUtils
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import io.sentry.L0_2
import java.io.StringReader
import java.util.ArrayList

/**
 * Loads and saves the cached schema model and its parts
 * (app data, settings, currencies, languages).
 */
class SchemaStore(private val context: Context) {

    fun getAppData2(): AppData {
        val js = StringFormatter.defaultPreferences(context, "context", context, 0, "getDefaultSharedPreferences(...)")
        val storedAppData = js.getString("app_data", "") ?: ""
        val reader = JsonStreamReader(StringReader(storedAppData))
        reader.parseMode = 1

        // Cached app data wins over the schema model's copy; the result is always non-null.
        val parsedAppData = Gson().f(reader, AppData::class.java) as? AppData
        val schemaModel = parsedAppData
            ?: getSchemaModel().appData
            ?: AppData()
        // Screens are sorted and the theme applied on every read, so callers never see an unsorted
        // tab bar.
        schemaModel.tabBar?.sortScreen()
        AppThemeConfig.applyAppData(schemaModel)
        return schemaModel
    }

    fun getSettings2(): AppSetting {
        val js = StringFormatter.defaultPreferences(context, "context", context, 0, "getDefaultSharedPreferences(...)")
        val storedSettings = js.getString("app_settings", "") ?: ""
        val reader = JsonStreamReader(StringReader(storedSettings))
        reader.parseMode = 1

        return Gson().f(reader, AppSetting::class.java) as? AppSetting
            ?: getSchemaModel().settings ?: AppSetting()
    }

    fun getCurrencies2(): ArrayList<Currency> {
        val js = StringFormatter.defaultPreferences(context, "context", context, 0, "getDefaultSharedPreferences(...)")
        val storedCurrencies = js.getString("currencies", "")
        // Entries are joined with this separator in saveSchemaModel, so both sides must use the
        // same string; an empty stored value gives no usable entries.
        val storedJsonArray = TextUtils.split(storedCurrencies, "‚‗‚").toList()
        val gson = Gson()

        // An empty parsed list counts as missing and falls back to the schema model's currencies,
        // then to an empty list.
        return storedJsonArray.map { gson.e(Currency::class.java, it) }.toCollection(ArrayList<Currency>())
            .takeIf { it.isNotEmpty() }
            ?: (getSchemaModel().currencies ?: arrayListOf())
    }

    fun getLanguages2(): SchemaModel.Languages {
        val js = StringFormatter.defaultPreferences(context, "context", context, 0, "getDefaultSharedPreferences(...)")
        val storedLanguages = js.getString("languages", "") ?: ""
        val reader = JsonStreamReader(StringReader(storedLanguages))
        reader.parseMode = 1

        return Gson().f(reader, SchemaModel.Languages::class.java) as? SchemaModel.Languages
            ?: getSchemaModel().languages ?: SchemaModel.Languages()
    }

    fun getSchemaModel(): SchemaModel {
        return try {
            val schemaKey = io.sentry.hints.i.t(context)
            val prefs = context.getSharedPreferences(schemaKey, Context.MODE_PRIVATE)
            val storedModel = prefs.getString("schema_model", "") ?: ""

            val reader = JsonStreamReader(StringReader(storedModel))
            reader.parseMode = 1

            val parsed = Gson().f(reader, SchemaModel::class.java) as? SchemaModel
            parsed ?: DefaultSchemaProvider.loadDefault(context)
        } catch (e: JsonSyntaxException) {
            // Stored schema is unreadable: drop it and store the default one instead
            L0_2.k(CallbackWrapper(this, 3))
            val schemaKey = io.sentry.hints.i.t(context)
            val prefs = context.getSharedPreferences(schemaKey, Context.MODE_PRIVATE)
            // The bad entry is removed before the default is saved, so a later read does not hit
            // the same error.
            prefs.edit().remove("schema_model").apply()
            val defaultModel = DefaultSchemaProvider.loadDefault(context)
            // Persists the default, which also rewrites the separate app data, currency, language
            // and settings entries.
            saveSchemaModel(defaultModel)
            defaultModel
        }
    }

    fun saveSchemaModel(schemaModel: SchemaModel) {
        val js = StringFormatter.defaultPreferences(context, "context", context, 0, "getDefaultSharedPreferences(...)")
        // The whole model is written first; the parts below are cached separately so each getter
        // can read its own key without parsing the full model.
        js.edit { putString("schema_model", Gson().toJson(schemaModel)) }
        val appData = schemaModel.appData

        if (appData != null) {
            io.sentry.hints.i
                .t(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .let { HtmlUtils.putString(it, "app_data", Gson().toJson(appData)) }
        }

        val currencies = schemaModel.currencies

        if (currencies != null) {
            // Disabled currencies are removed from the model's own list before saving, so the
            // caller's object changes too.
            currencies.removeAll(DisabledCurrencyFilter)
            io.sentry.hints.i
                .t(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .edit {
                    // Each currency is stored as its own JSON string joined by the separator that
                    // getCurrencies2 splits on.
                    putString(
                        "currencies",
                        TextUtils.join("‚‗‚", currencies.map { Gson().toJson(it) }.toTypedArray())
                    )
                }
        }

        val languages = schemaModel.languages
        // A null part leaves any earlier cached value in place rather than clearing it.
        if (languages != null) {
            io.sentry.hints.i
                .t(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .let { HtmlUtils.putString(it, "languages", Gson().toJson(languages)) }
        }

        val settings = schemaModel.settings
        if (settings != null) {
            io.sentry.hints.i
                .t(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .let { HtmlUtils.putString(it, "app_settings", Gson().toJson(settings)) }
        }
    }
}
