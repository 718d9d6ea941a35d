/*
 * Caches a schema model in shared preferences twice: as one JSON blob under "schema_model" and as
 * separate entries for its parts (app data, settings, currencies, languages). Each part getter
 * first parses its own key, then falls back to the matching part of getSchemaModel, then to an
 * empty new object. getSchemaModel itself falls back to DefaultSchemaProvider, and when the stored
 * JSON is malformed it rewrites storage through saveSchemaModel. saveSchemaModel writes both the
 * blob and each non-null part.
 */
package app.storage

import app.filters.AppThemeConfig
import app.filters.DefaultSchemaProvider
import app.util.HtmlUtils
import android.content.Context
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import io.sentry.Sentry
import java.io.StringReader
import java.util.ArrayList

/**
 * Loads and saves the cached schema model and its parts
 * (app data, settings, currencies, languages).
 */
class SchemaStore(val context: Context) {

    /**
     * The result is passed through sortScreen and AppThemeConfig on every call, whichever source
     * it came from, so reading app data also updates the theme state.
     */
    fun getAppData2(): AppData {
        val js = PreferenceManager.getDefaultSharedPreferences(context)
        val storedAppData = js.getString("app_data", "") ?: ""
        val reader = JsonReader(StringReader(storedAppData))
        reader.isLenient = true

        val parsedAppData = Gson().fromJson<AppData>(reader, AppData::class.java) as? AppData
        val schemaModel = parsedAppData
            ?: getSchemaModel().appData
            ?: AppData()
        schemaModel.tabBar?.sortScreen()
        AppThemeConfig.applyAppData(schemaModel)
        return schemaModel
    }

    fun getSettings2(): AppSetting {
        val js = PreferenceManager.getDefaultSharedPreferences(context)
        val storedSettings = js.getString("app_settings", "") ?: ""
        val reader = JsonReader(StringReader(storedSettings))
        reader.isLenient = true

        return Gson().fromJson<AppSetting>(reader, AppSetting::class.java) as? AppSetting
            ?: getSchemaModel().settings ?: AppSetting()
    }

    /**
     * Currencies are stored as separate JSON objects joined by the same separator saveSchemaModel
     * uses, so each piece is parsed on its own. Only an empty parsed list triggers the fallback to
     * the schema model's currencies, then to an empty list.
     */
    fun getCurrencies2(): ArrayList<Currency> {
        val js = PreferenceManager.getDefaultSharedPreferences(context)
        val storedCurrencies = js.getString("currencies", "")
        val storedJsonArray = TextUtils.split(storedCurrencies, "‚‗‚").toList()
        val gson = Gson()

        return storedJsonArray.map { gson.fromJson(it, Currency::class.java) }.toCollection(ArrayList<Currency>())
            .takeIf { it.isNotEmpty() }
            ?: (getSchemaModel().currencies ?: arrayListOf())
    }

    fun getLanguages2(): SchemaModel.Languages {
        val js = PreferenceManager.getDefaultSharedPreferences(context)
        val storedLanguages = js.getString("languages", "") ?: ""
        val reader = JsonReader(StringReader(storedLanguages))
        reader.isLenient = true

        return Gson().fromJson<SchemaModel.Languages>(reader, SchemaModel.Languages::class.java) as? SchemaModel.Languages
            ?: getSchemaModel().languages ?: SchemaModel.Languages()
    }

    /**
     * A missing or unparseable-to-null stored model returns the default without saving it. Only
     * JsonSyntaxException is handled here; any other exception from parsing or from loading the
     * default reaches the caller.
     */
    fun getSchemaModel(): SchemaModel {
        return try {
            val schemaKey = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
            val prefs = context.getSharedPreferences(schemaKey, Context.MODE_PRIVATE)
            val storedModel = prefs.getString("schema_model", "") ?: ""

            val reader = JsonReader(StringReader(storedModel))
            reader.isLenient = true

            val parsed = Gson().fromJson<SchemaModel>(reader, SchemaModel::class.java) as? SchemaModel
            parsed ?: DefaultSchemaProvider.loadDefault(context)
        } catch (e: JsonSyntaxException) {
            // Stored schema is unreadable: report it, drop it and store the default one instead
            Sentry.configureScope(UnreadableSchemaReport(this))
            val schemaKey = android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
            val prefs = context.getSharedPreferences(schemaKey, Context.MODE_PRIVATE)
            prefs.edit().remove("schema_model").apply()
            val defaultModel = DefaultSchemaProvider.loadDefault(context)
            // This also overwrites the stored app data, currencies, languages and settings with
            // the default model's non-null parts, so the part getters stop reading stale values.
            saveSchemaModel(defaultModel)
            defaultModel
        }
    }

    /**
     * The whole model is serialized before the currency list is filtered below, so the blob still
     * holds disabled currencies.
     */
    fun saveSchemaModel(schemaModel: SchemaModel) {
        val js = PreferenceManager.getDefaultSharedPreferences(context)
        js.edit().putString("schema_model", Gson().toJson(schemaModel)).apply()
        val appData = schemaModel.appData

        // A null part leaves whatever was previously stored under its key in place, so old part
        // data can outlive a newer blob.
        if (appData != null) {
            android.preference.PreferenceManager
                .getDefaultSharedPreferencesName(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .let { HtmlUtils.putString(it, "app_data", Gson().toJson(appData)) }
        }

        val currencies = schemaModel.currencies

        if (currencies != null) {
            // Removes in place from the caller's model. With currencies whose statuses are
            // "active" and "disabled", "schema_model" keeps both while "currencies" holds only the
            // active one, and the caller's list now has one entry.
            currencies.removeAll(DisabledCurrencyFilter)
            android.preference.PreferenceManager
                .getDefaultSharedPreferencesName(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .edit()
                    .putString(
                        "currencies",
                        TextUtils.join("‚‗‚", currencies.map { Gson().toJson(it) }.toTypedArray())
                    )
                    .apply()
        }

        val languages = schemaModel.languages
        if (languages != null) {
            android.preference.PreferenceManager
                .getDefaultSharedPreferencesName(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .let { HtmlUtils.putString(it, "languages", Gson().toJson(languages)) }
        }

        val settings = schemaModel.settings
        // Settings are read back by getSettings2 under the "app_settings" key written here.
        if (settings != null) {
            android.preference.PreferenceManager
                .getDefaultSharedPreferencesName(context)
                .let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                .let { HtmlUtils.putString(it, "app_settings", Gson().toJson(settings)) }
        }
    }
}
