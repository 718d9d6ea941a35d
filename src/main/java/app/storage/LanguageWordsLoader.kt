/*
 * Caches the store's UI words, categories and search history in the default shared preferences,
 * converting them with Gson. load and update share one process-wide pair of stored JSON and parsed
 * words, locked on the companion, so every instance can return one parsed object. The search
 * history is a JSON string array that is read whole and rewritten whole on each change.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * What the store keeps in the default shared preferences for the UI texts and lists: the language
 * words as JSON under "language_words_model", written by [update] once they are downloaded, and
 * the search history. Made with [kind] 0, it is the store of the categories ("categories_list"),
 * which the menu and the store's home page and categories screen keep as they load them.
 *
 * [kind] tells which stored item the instance was made for (1 for the language words). The parsed
 * words are shared while the stored JSON stays the same; [renewLocalData] parses them anew.
 */
class LanguageWordsLoader(
    val context: Context,
    val kind: Int = 1,
    private val renewLocalData: Boolean = false,
) {

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** The cached words; empty words when none are stored yet. */
    fun load(): LanguageWords {
        val json = preferences.getString(LANGUAGE_WORDS_KEY, null)
        // A missing or empty value returns new empty words and leaves the cache as it is.
        if (json.isNullOrEmpty()) return LanguageWords()
        // Reuse needs renewLocalData to be false and a cached JSON string equal to the one just
        // read.
        synchronized(Companion) {
            val parsed = lastParsed
            if (!renewLocalData && parsed != null && parsed.first == json) return parsed.second
        }
        // The lock is held only to compare and to store, not while parsing. A JSON null literal
        // makes Gson return null, which is replaced by empty words.
        val words = Gson().fromJson(json, LanguageWords::class.java) ?: LanguageWords()
        synchronized(Companion) { lastParsed = json to words }
        return words
    }

    /** Same as [load]. */
    fun loadWords(): LanguageWords = load()

    /** Same as [load]. */
    fun getLanguageWords(): LanguageWords = load()

    /** Same as [load]. */
    fun loadLanguageWords(): LanguageWords = load()

    /** Stores [languageWords] as the cached words. */
    fun update(languageWords: LanguageWords) {
        val json = Gson().toJson(languageWords)
        preferences.edit().putString(LANGUAGE_WORDS_KEY, json).apply()
        // Priming the cache means the next load returns languageWords itself. apply() already
        // holds the JSON in memory, so that load reads the same string.
        synchronized(Companion) { lastParsed = json to languageWords }
    }

    /** The cached categories list ("categories_list"); null while none is kept. */
    fun loadCategories() = ListPersistor(context).loadList("categories_list")

    /** The kept categories as the store's categories (a prize's page lists them); empty while none is kept. */
    fun getCategories(): ArrayList<StoreCategory> =
        loadCategories()?.let { Gson().fromJson<ArrayList<StoreCategory>>(it, object : TypeToken<ArrayList<StoreCategory>>() {}.type) } ?: ArrayList()

    /**
     * The search history, newest query first: a JSON list of texts under "search_history"; empty
     * when none is stored or it cannot be read.
     */
    fun getSearchHistory(): ArrayList<String> {
        // Only a missing key returns early. An empty string makes Gson yield null, which orEmpty
        // turns into an empty list.
        val json = preferences.getString(SEARCH_HISTORY_KEY, null) ?: return ArrayList()
        return try {
            // Malformed JSON throws a RuntimeException subclass, which is caught below, so
            // unreadable history reads as empty.
            ArrayList(Gson().fromJson(json, Array<String>::class.java).orEmpty().asList())
        } catch (e: RuntimeException) {
            ArrayList()
        }
    }

    /** Puts [query] first in the search history (once); a blank query is not kept. */
    fun addSearchHistory(query: String) {
        if (query.isBlank()) return
        val history = getSearchHistory().apply {
            // Removing before inserting keeps each query once: adding "shoes" to [bags, shoes]
            // gives [shoes, bags].
            remove(query)
            add(0, query)
        }
        preferences.edit().putString(SEARCH_HISTORY_KEY, Gson().toJson(history)).apply()
    }

    /** Forgets the stored search history ("search_history" in the default shared preferences). */
    fun removeSearchHistory() {
        preferences.edit().remove(SEARCH_HISTORY_KEY).apply()
    }

    /**
     * lastParsed lives here, so there is one per process, and every read and write of it locks on
     * this object.
     */
    companion object {
        /** Default shared preferences key of the cached words' JSON. */
        const val LANGUAGE_WORDS_KEY = "language_words_model"

        /** Default shared preferences key of the search history. */
        const val SEARCH_HISTORY_KEY = "search_history"

        /** The JSON last read or written, with the words parsed from it. */
        private var lastParsed: Pair<String, LanguageWords>? = null
    }
}
