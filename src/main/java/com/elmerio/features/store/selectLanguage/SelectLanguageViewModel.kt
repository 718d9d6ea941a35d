/*
 * Loads the word set of a chosen language, swaps it into LanguageWordsLoader, and only then posts
 * LanguageWordsLoaded. The language sheet reacts to that result by saving the language and
 * closing.
 */
package com.elmerio.features.store.selectLanguage

import app.base.state.ArticlesResult
import app.cart.StoreRepository
import app.storage.LanguageWordsLoader
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.parcelize.Parcelize

/**
 * The view model of the language sheet, built by ViewModelProviderFactory (index 39) with what it
 * reads from the object graph: the words of a chosen language.
 */
class SelectLanguageViewModel(
    val repository: StoreRepository,
    val languageWordsLoader: LanguageWordsLoader,
) : BaseViewModel() {

    /** Loads the words of [language] from the store (translations/{lang}.json, past the cache) and keeps them; then LanguageWordsLoaded. */
    fun changeLanguage(language: SchemaModel.Supported) {
        // A missing isoCode falls back to "ar". The update runs before runDelegate, so the sheet's
        // handler already finds the new words in place. If the load fails, nothing is posted and
        // the language is not saved.
        launchWithCallbacks(repository.loadLanguageWords(language.isoCode ?: "ar", true), onSuccess = {
            languageWordsLoader.update(it as LanguageWords)
            runDelegate(LanguageWordsLoaded(language))
        })
    }
}

/** The words of [language] are kept: the app may show it. */
@Parcelize
data class LanguageWordsLoaded(val language: SchemaModel.Supported) : ArticlesResult()
