/*
 * Holds the right-to-left language codes as a lazily built set; after the first access, a
 * membership test is one hash lookup.
 */
package app.config

/** Language sets the layout direction depends on. */
object LanguageSets {
    /**
     * ISO 639 codes of the languages written right to left (Locale.language values, old codes
     * included); built on first use.
     */
    val supportedLanguages: Lazy<Set<String>> = lazy {
        hashSetOf("ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi")
    }
}
