/*
 * Requests are built by the inner MenuCalls, which maps each raw JSON answer into a
 * ResponseListModel. They run through launchSafe, which collects the flow in viewModelScope and
 * feeds each value to the caller's handler. One MenuCalls instance is exposed under several
 * property names, and all of them are the same object. A failed collection swallows the error and
 * then runs an optional follow-up callback once.
 */
package com.elmerio.features.menuTheme.menu

import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.cart.StoreRepository
import app.menu.actions.MenuDelayedLoader
import app.storage.CartCounter
import app.storage.LanguageWordsLoader
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The view model of the menu (MenuFragment), built by ViewModelProviderFactory (index 23) with
 * what it reads from the object graph. Its requests answer lists (ResponseListModel), which the
 * menu's handlers (app/menu/actions/MenuResponseHandler) hand to the screen: the store's
 * categories, and the device's cart as a list of one.
 */
class MenuViewModel(
    val storeRepository: StoreRepository,
    val cartRepository: CartRepository,
    val languageWordsLoader: LanguageWordsLoader,
    val cartCounter: CartCounter,
) : BaseViewModel() {

    /** The menu's requests under the names the screen and its handlers call. */
    inner class MenuCalls {
        /** The store's categories, the menu's tabs. */
        fun getPublicData(forceRefresh: Boolean): Flow<Any?> = fetchMenu(forceRefresh)

        /**
         * Both forceRefresh values take the same path through the cache-first wrapper, and the
         * answer's "data" array is parsed as a list of StoreCategory.
         */
        fun fetchMenu(@Suppress("UNUSED_PARAMETER") forceRefresh: Boolean): Flow<Any?> =
            storeRepository.cacheFirstFetchWrapper { storeRepository.storeService.getProductCategories() }.map {
                ResponseListModel<StoreCategory>(Gson().fromJson((it as JsonObject).get("data"), object : TypeToken<ArrayList<StoreCategory>>() {}.type))
            }

        /** The device's cart (the cart bar), a list of one. */
        fun categoriesResponse(): Flow<Any?> = loadData()

        /** The device's cart as a list of one. */
        fun loadData(): Flow<Any?> = cartRepository.getCart().map {
            // The cart's "data" object is parsed into one CartModel and wrapped in a one-element
            // list; a null "data" gives a list holding null.
            ResponseListModel(arrayListOf(Gson().fromJson((it as JsonObject).get("data"), CartModel::class.java)))
        }
    }

    /**
     * Created with the view model and shared by the four getters below and by repository.
     */
    private val calls = MenuCalls()
    val appRepository get() = calls
    val categoriesRepository get() = calls
    val menuRepository get() = calls

    /** The menu's requests (its cart: loadData), as MenuActionHandler reads them. */
    val repository get() = calls

    /** Where the menu keeps its categories. */
    val languageWords get() = languageWordsLoader

    /** Collects [action], handing each answer to [onResult]; a failed request runs [onFinish] (which tries again later). */
    fun launchSafe(action: Flow<Any?>, onResult: Function1<Nothing, Any?>, onFinish: MenuDelayedLoader? = null): Job =
        launchSafe(action, onResult) { onFinish?.load() }

    /**
     * Returns the Job, so a caller can cancel the collection.
     */
    fun launchSafe(action: Flow<Any?>, onResult: Function1<Nothing, Any?>, onFinish: suspend () -> Unit): Job =
        viewModelScope.launch {
            // A handler typed to take Nothing cannot be called with a value, so the cast lets it
            // take anything. A handler whose real parameter type doesn't match throws on the call,
            // inside the try, and that counts as a failure.
            @Suppress("UNCHECKED_CAST")
            val handler = onResult as (Any?) -> Any?
            val failed = try {
                action.collect { handler(it) }
                false
            } catch (error: Exception) {
                // Cancellation is rethrown so that stopping the job does not count as a failure;
                // the throw is reached only when the check is true.
                error is kotlinx.coroutines.CancellationException && throw error
                true
            }
            // This runs outside the try, so an exception from onFinish is not caught here, and a
            // run without errors never calls it.
            if (failed) onFinish()
        }
}

