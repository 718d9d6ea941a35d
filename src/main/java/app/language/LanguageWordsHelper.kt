package app.language

import com.elmerio.models.LanguageWords

/**
 * Word lookups on the language words. [getWord] finds a key in any section (see
 * [LanguageWords.getValue]); the others read one map.
 */
object LanguageWordsHelper {

    /** The text of [key] from whichever word map has it, or null. */
    fun getWord(languageWords: LanguageWords, key: String): String? = languageWords.getValue(key)

    /** The common element label [key], or null. */
    fun getCommonWord(languageWords: LanguageWords, key: String): String? =
        languageWords.common.elements[key]

    /** The page title [key], or null. */
    fun getPageWord(languageWords: LanguageWords, key: String): String? =
        languageWords.common.titles[key]
}

/** Extension form of [LanguageWordsHelper.getWord]. */
fun LanguageWords.getWord(key: String): String? = getValue(key)

/** [first], [separator] and [second] as one text; a null part reads as "null". */
fun joinWords(first: Any?, separator: String, second: Any?): String = "$first$separator$second"
