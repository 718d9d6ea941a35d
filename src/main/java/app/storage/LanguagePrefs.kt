/*
 * Keeps language state in the default shared preferences: the chosen language as a JSON string
 * plus two boolean flags. Reading the language falls back to SchemaStore's app data when no
 * language can be parsed from storage.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.util.HtmlUtils
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.appArchitecture.SchemaModel
import java.io.StringReader

/**
 * Manages language selection state: active language, first-time flag, and language-changed flag.
 */
class LanguagePrefs(private val context: Context) {
    /**
     * Looked up again on every access, so each call works on the current default preferences for
     * the held context.
     */
    private val js: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun saveLanguage(lang: SchemaModel.Supported) {
        HtmlUtils.putString(js, "current_lang", Gson().toJson(lang))
    }

    fun getLanguage(): SchemaModel.Supported {
        val storedLang = js.getString("current_lang", "") ?: ""
        val reader = JsonReader(StringReader(storedLang))
        reader.isLenient = true

        // Falls back to the app data's default language, then to Arabic
        return (Gson().fromJson<SchemaModel.Supported>(reader, SchemaModel.Supported::class.java) as? SchemaModel.Supported)
            ?: SchemaStore(context).getAppData2().defaultLanguage
            ?: SchemaModel.Supported(null, true, "ar")
    }

    fun setFirstTime(isFirst: Boolean) {
        js.edit().putBoolean("is_first_time_196", isFirst).apply()
    }

    fun setLangChanged(isChanged: Boolean) {
        js.edit().putBoolean("is_lang_changed", isChanged).apply()
    }

    /**
     * Defaults to false until setLangChanged has written the flag.
     */
    fun isLangChanged(): Boolean = js.getBoolean("is_lang_changed", false)
}
