/*
 * Runs the activity's two start-up requests, an app-version check against the store's Android
 * entry and the loading of the saved language's words. Both go through
 * BaseViewModel.launchWithCallbacks, which collects a one-shot flow and passes its answer to
 * onSuccess. The version check posts its result to updateRequired, while the words go straight
 * into LanguageWordsLoader. The two calls share no state and can run in either order.
 */
package com.elmerio.features.mainActivity

import app.cart.AuthRepository
import app.cart.StoreRepository
import app.selection.SelectionHolder
import app.storage.BranchShared
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.SchemaStore
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel
import app.forms.EmailInputState
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.flow

/**
 * The activity's view model (ViewModelProviderFactory index 21): at the start it loads the words of
 * the chosen language (the store's default until one is chosen) and keeps them for the screens.
 */
class MainViewModel(
    val repository: SchemaStore,
    val languageWordsLoader: LanguageWordsLoader,
    val languagePrefs: LanguagePrefs,
    val branchShared: BranchShared,
    val checkAppVersion: SelectionHolder,
    val userSession: UserSession,
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
) : BaseViewModel() {

    /** The store's app version for this platform when this app's build is below its minimum (the update prompt shows). */
    val updateRequired = MutableLiveData<AppVersion>()

    /**
     * Asks the store for its Android app version (the force-update repository's remote source,
     * "version"); an app of build [appBuild] below its minimum is told to update.
     */
    fun checkAppVersion(appBuild: Long) {
        // This reads the SelectionHolder property named checkAppVersion, not this method, and
        // requires its value to be an EmailInputState, since any other value fails the cast.
        val versions = (checkAppVersion.value as EmailInputState).remoteSource.api
        // The answer must be a ResponseListModel, and the first AppVersion with
        // requiresUpdate(appBuild) is posted; if data is null or no entry matches, updateRequired
        // keeps whatever it held.
        launchWithCallbacks(flow { emit(versions.getVersion("android")) }, onSuccess = { answer ->
            (answer as ResponseListModel<*>).data?.filterIsInstance<AppVersion>()
                ?.firstOrNull { it.requiresUpdate(appBuild) }?.let { updateRequired.value = it }
        })
    }

    /** As MainRestaurantViewModel.getLanguagesWords for the menu store: the words of the saved language. */
    fun getLanguagesWords() {
        // A saved language without an iso code falls back to "ar".
        val isoCode = languagePrefs.getLanguage().isoCode ?: "ar"
        // The answer is cast to LanguageWords and handed to languageWordsLoader.update, which
        // replaces the words the screens read.
        launchWithCallbacks(
            storeRepository.loadLanguageWords(isoCode, false),
            onSuccess = { languageWordsLoader.update(it as LanguageWords) }
        )
    }
}
