/*
 * Fetches the classification components and delivers them to the screen as a CustomCategory
 * delegate action, through BaseViewModel's launchWithCallbacks.
 */
package com.elmerio.features.store.categories

import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.categories.CustomCategory
import app.storage.LanguageWordsLoader
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CustomCategoriesModel
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model of the categories screen, built by ViewModelProviderFactory (index 11) with what
 * it reads from the object graph. The default design loads the store's categories through
 * [repository] (CategoriesLoadedCallback); the custom design loads its design and categories
 * with [loadCategories].
 */
class CategoriesViewModel(
    val repository: StoreRepository,
    val productsRepository: ProductsRepository,
    val languageWordsLoader: LanguageWordsLoader,
) : BaseViewModel() {

    /**
     * Loads the custom design of the categories (component/classifications) and hands it to the
     * screen as a CustomCategory; [forceRefresh] is the pull to refresh's load, which, as the
     * first load, asks the server.
     */
    fun loadCategories(forceRefresh: Boolean) {
        // The reply must be a JsonObject, and its data member is parsed by Gson into
        // CustomCategoriesModel. Gson gives null for an absent or JSON-null member, and then an
        // empty CustomCategoriesModel is delivered instead, so the screen always receives a model.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getClassificationComponents() }, onSuccess = {
            val data = (it as JsonObject).get("data")
            handleDelegate(CustomCategory(Gson().fromJson(data, CustomCategoriesModel::class.java) ?: CustomCategoriesModel()))
        })
    }
}
