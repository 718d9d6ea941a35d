/*
 * Keeps the home tab's state in one StateFlow and turns the fragment's commands into server calls
 * or navigation actions. triggerCommand dispatches each command. Loads, cart calls and wishlist
 * calls write _uiState from their success callbacks, while opening things goes out through
 * handleDelegate as actions. loadHomePage starts up to three independent loads, so sections, tabs
 * and scopes can arrive in any order, each writing only its own field. The tab list keeps HOME_TAB
 * at index 0, and selectCategory keeps position 0 paired with HOME_TAB.
 */
package com.elmerio.features.store.homePage

import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.CartCounter
import app.storage.LanguageWordsLoader
import com.elmerio.features.menuTheme.menu.save
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AdModel
import com.elmerio.models.Brand
import com.elmerio.models.HomePageModel
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.StoreScope
import com.elmerio.models.StoreScopes
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.google.gson.Gson
import com.google.gson.JsonObject
import homeactions.NavigateToSearchAction
import homeactions.CategoriesLoadedAction
import app.actions.ResetSignIn
import homeactions.OpenBrandAction
import homeactions.OpenArticleAction
import com.elmerio.models.BlogArticle
import homeactions.ShowAllCategoriesAction
import app.actions.OpenProductAction
import app.actions.NavigateFromDeepLinkingAction
import com.elmerio.models.DeepLinking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The view model of the home tab, built by ViewModelProviderFactory (index 15) with what it
 * reads from the object graph. The fragment hands it [Commands] through [triggerCommand] and
 * draws [uiState]: the home sections, the category tabs of the bar (home first), the store's
 * scopes and the selected tab. Add to cart and the wishlist heart go to the server from here.
 */
class HomePageViewModel(
    val repository: StoreRepository,
    val cartRepository: CartRepository,
    val cartCounter: CartCounter,
    val userSession: UserSession,
    val languageWordsLoader: LanguageWordsLoader,
) : BaseViewModel() {

    /** What the home tab shows. */
    data class HomeUiState(
        val isLoading: Boolean = false,
        /** The home page's sections, in the server's order; null before the first load. */
        val categories: ArrayList<HomePageModel>? = null,
        /** The category tabs of the bar: the home tab, then the store's top categories. */
        val promotions: ArrayList<StoreCategory>? = null,
        val scopes: StoreScopes? = null,
        val selectedCategoryPosition: Int = 0,
        val selectedCategory: StoreCategory = HOME_TAB,
    )

    /** What the fragment asks of the home tab. */
    sealed class Commands {
        /** Loads the home page [routes] (API paths) for [scope]. */
        data class LoadHomePage(val routes: List<String>, val scope: StoreScope?) : Commands()
        data class OpenAd(val ad: AdModel) : Commands()
        data class OpenProduct(val product: Product) : Commands()
        data class OpenCategory(val category: StoreCategory) : Commands()
        data class AddToCart(val product: Product) : Commands()
        data class OpenLink(val link: HomePageModel.Link) : Commands()
        data class ToggleWishlist(val product: Product) : Commands()
        data class OpenBrand(val brand: Brand) : Commands()
        data class ShowMore(val section: HomePageModel) : Commands()
        data class OpenBanner(val section: HomePageModel) : Commands()
        data class OpenBlog(val article: BlogArticle) : Commands()
        data class ShowProductOptions(val product: Product) : Commands()
        data class OpenStory(val section: HomePageModel) : Commands()
        data class NavigateToSearch(val keyword: String) : Commands()
        object NavigateToNotification : Commands()
        /** Selects the category tab at [position] of the bar. */
        data class UpdateCategory(val position: Int) : Commands()
        data class SetSelectedScope(val scope: StoreScope) : Commands()
    }

    /**
     * Written only through update, which applies each change to the latest value atomically, so
     * the parallel loads never overwrite each other's fields. The public view is read-only.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState

    /**
     * A command with no branch of its own falls to the else branch and changes nothing here, as
     * does a ShowMore on any section that is not categories.
     */
    fun triggerCommand(command: Commands) {
        when (command) {
            is Commands.LoadHomePage -> loadHomePage(command.routes)
            is Commands.AddToCart -> addToCart(command.product)
            is Commands.ToggleWishlist -> toggleWishlist(command.product)
            is Commands.UpdateCategory -> selectCategory(command.position)
            is Commands.OpenCategory -> {
                // A category of the bar is opened as its tab; others are left to the categories screen.
                val position = _uiState.value.promotions?.indexOfFirst { it.id == command.category.id } ?: -1
                // Index 0 is HOME_TAB and -1 means not found, so only a real bar category switches
                // tabs. For example, tabs home, A and B with category B give 2.
                if (position > 0) selectCategory(position)
            }
            is Commands.SetSelectedScope -> loadHomePage(HOME_ROUTES)
            // A categories section's title shows all the store's categories on their screen.
            is Commands.ShowMore -> if (command.section.type == HomePageModel.ComponentType.Categories) handleDelegate(ShowAllCategoriesAction)
            // The search bar opens the search screen, a brand its products, a product card's tap
            // the product's page.
            is Commands.NavigateToSearch -> handleDelegate(NavigateToSearchAction)
            is Commands.OpenBrand -> handleDelegate(OpenBrandAction(command.brand))
            is Commands.OpenProduct -> handleDelegate(OpenProductAction(command.product))
            // An article of the articles section opens on the article screen.
            is Commands.OpenBlog -> handleDelegate(OpenArticleAction(command.article))
            // A slide's or a square image's link opens what it names, as the store shell opens a deep link.
            is Commands.OpenLink -> DeepLinking.DeepLinkType.values().firstOrNull { it.name.equals(command.link.type, ignoreCase = true) }?.let { type ->
                val id = command.link.id.orEmpty()
                // The link's type must match an enum name, ignoring case, or nothing opens. The id
                // text is kept whole and also parsed as a number: "42" gives 42L, while "sale"
                // gives 0L with "sale" kept.
                handleDelegate(NavigateFromDeepLinkingAction(DeepLinking(id.toLongOrNull() ?: 0L, type, DeepLinking.DeepLinkIdType.ReadyId, id)))
            }
            // Opening notifications belongs to their screen.
            else -> Unit
        }
    }

    /** Loads each of [routes] that the home page knows, in order, and keeps the last answer. */
    private fun loadHomePage(routes: List<String>) {
        // Only the sections' load clears isLoading, in its onCompletion. The other two loads pass
        // null for onStart and onCompletion, so they neither show nor end the spinner.
        _uiState.update { it.copy(isLoading = true) }
        // Each load runs only if its constant is in routes, compared as exact strings. The
        // sections keep only HomePageModel items, in the server's order, and null data leaves
        // categories null.
        if (ROUTE_HOMEPAGE in routes) launchWithCallbacks(repository.loadHomePage(true), onSuccess = {
            val sections = (it as ResponseListModel<*>).data?.filterIsInstance<HomePageModel>()
            _uiState.update { state -> state.copy(categories = sections?.let { list -> ArrayList(list) }) }
        }, onCompletion = { _uiState.update { it.copy(isLoading = false) } })
        // A failure goes to errorState like the sections'; the loading state is the sections' alone.
        if (ROUTE_CATEGORIES in routes) launchWithCallbacks(repository.loadCategories(true), onStart = null, onCompletion = null, onSuccess = {
            val categories = (it as ResponseListModel<*>).data?.filterIsInstance<StoreCategory>().orEmpty()
            // Kept as the store's categories, which a loyalty prize's page lists.
            languageWordsLoader.save(ArrayList(categories))
            // The home tab is named as the home page's bottom tab is in the store's words.
            val homeName = languageWordsLoader.load().mobileApp.tabs?.firstOrNull { tab -> tab.type == ScreenType.HomePage }?.text
            _uiState.update { state -> state.copy(promotions = ArrayList(listOf(HOME_TAB.copy(name = homeName)) + categories)) }
        })
        // The scopes reply must be a JsonObject, and its data member is parsed by Gson. An absent
        // data member gives null scopes.
        if (ROUTE_SCOPES in routes) launchWithCallbacks(repository.loadScopes(), onStart = null, onCompletion = null, onSuccess = {
            val data = (it as JsonObject).get("data")
            _uiState.update { state -> state.copy(scopes = Gson().fromJson(data, StoreScopes::class.java)) }
        })
    }

    /** The tab at [position] of the bar; 0 (or a position out of the list) is the home list. */
    private fun selectCategory(position: Int) {
        // getOrNull covers a null tab list and any position out of range. For example, position 7
        // of three tabs falls back to the home tab at 0.
        val category = _uiState.value.promotions?.getOrNull(position)
        _uiState.update {
            if (category == null || position == 0) it.copy(selectedCategoryPosition = 0, selectedCategory = HOME_TAB)
            else it.copy(selectedCategoryPosition = position, selectedCategory = category)
        }
    }

    /** Adds one of the product to the cart; the cart's item count is kept for the cart badge. */
    private fun addToCart(product: Product) {
        // The server's count goes to cartCounter for the badge. The product's quantity comes from
        // the matching line of the reply, or else from the local count plus one: null becomes 1
        // and 2 becomes 3. The product is changed in place, and uiState is not updated.
        launchWithCallbacks(cartRepository.addItem(product.id, 1, "", null), onSuccess = {
            val data = (it as? JsonObject)?.getAsJsonObject("data")
            cartCounter.updateCount(data?.get("count")?.asInt, false)
            val inCart = data?.getAsJsonArray("items")?.firstOrNull { item ->
                item.asJsonObject.get("productId")?.asLong == product.id
            }
            product.isSelectedInCart = true
            product.quantityInCart = inCart?.asJsonObject?.get("quantity")?.asInt ?: ((product.quantityInCart ?: 0) + 1)
        })
    }

    /**
     * Turns the product's wishlist heart over on the server; the product keeps the new state. A
     * guest is asked to sign in instead, and the cards are drawn again with their hearts as they were.
     */
    private fun toggleWishlist(product: Product) {
        // Returns before any request is made, reposting the state's current sections as they are.
        if (!userSession.isLoggedIn()) {
            postAction(ResetSignIn)
            handleDelegate(CategoriesLoadedAction(_uiState.value.categories))
            return
        }
        // A null favorite and a false status both mean add; only a true status removes.
        val add = product.favorite?.status != true
        // On success, the product's own favorite is updated if it has one. Every section is also
        // rebuilt through withFavorite, so the new state holds new, unequal objects; StateFlow
        // skips a value that equals the current one.
        launchWithCallbacks(cartRepository.setFavorite(product.id, add), onSuccess = {
            val favorite = product.favorite
            if (favorite != null) favorite.status = add
            _uiState.update { state ->
                state.copy(categories = state.categories?.let { sections -> ArrayList(sections.map { it.withFavorite(product.id, add) }) })
            }
        })
    }

    private fun HomePageModel.withFavorite(productId: Long, status: Boolean): HomePageModel {
        // Returns the section itself when it has no products or none with this id, so untouched
        // sections stay the same instances. Otherwise it copies the products list and settings,
        // replacing the one product's favorite with a new Favorite carrying the status.
        val products = settings.products ?: return this
        if (products.none { it.id == productId }) return this
        return copy(settings = settings.copy(products = ArrayList(products.map {
            if (it.id == productId) it.copy(favorite = Product.Favorite(status = status)) else it
        })))
    }

    companion object {
        /**
         * loadHomePage checks membership by these exact strings, so a route list without them
         * loads nothing.
         */
        const val ROUTE_HOMEPAGE = "component/homepage"
        const val ROUTE_CATEGORIES = "products/categories"
        const val ROUTE_SCOPES = "scopes"

        /** Everything the home tab loads: its sections, the category tabs and the scopes. */
        val HOME_ROUTES = arrayListOf(ROUTE_HOMEPAGE, ROUTE_CATEGORIES, ROUTE_SCOPES)

        /** The first tab of the bar: the home list itself. */
        val HOME_TAB = StoreCategory(id = "home")
    }
}
