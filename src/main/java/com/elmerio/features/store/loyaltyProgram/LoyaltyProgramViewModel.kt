/*
 * Loads the loyalty program and the customer's points, exchanges points for prizes, and starts a
 * prize's product and brand lookups, each through BaseViewModel's launchWithCallbacks. Replies are
 * parsed from the store's JSON envelope and handed to LoyaltyResponseHandler. The program is kept
 * in [program] so that a later points answer can show it again.
 */
package com.elmerio.features.store.loyaltyProgram

import app.cart.CartFetchLambda2
import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.loyalty.ui.LoyaltyProgramSuccess
import app.loyalty.ui.LoyaltyResponseHandler
import app.loyalty.ui.loadLoyaltyBrands
import app.loyalty.ui.loadLoyaltyProducts
import kotlinx.coroutines.flow.flow
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model of the loyalty screens, built by ViewModelProviderFactory (index 19) with what it
 * reads from the object graph; its answers go through [LoyaltyResponseHandler] (0 the points, 1 the
 * program, 2 an exchange's cart), a prize's products and brands through app.loyalty.ui's loaders.
 */
class LoyaltyProgramViewModel(
    val repository: CartRepository,
    val storeRepository: StoreRepository,
    val priceCalculator: ProductsRepository,
    val userSession: UserSession,
) : BaseViewModel() {

    /** The program last shown. */
    private var program: LoyaltyProgram? = null

    /** The program (loyalty): its ways to earn points, its prizes and the customer's points. */
    fun loadLoyaltyProgram() {
        // Gson turns the reply's data into the program. The program is stored before it is handed
        // on, so loadLoyaltyPoints can repost it.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { CartFetchLambda2(repository)()!! }, onSuccess = {
            program = Gson().fromJson((it as JsonObject).get("data"), LoyaltyProgram::class.java)
            LoyaltyResponseHandler(this, 1)(ResponseModel(program))
        })
    }

    /**
     * The customer's points (profile/loyalty/points), kept in the user's session; the header shows
     * the kept points, so a program shown before they came is shown again.
     */
    fun loadLoyaltyPoints() {
        // The points are handled first, so the reposted program is drawn with them. If no program
        // has loaded yet, only the points go out.
        launchWithCallbacks(storeRepository.loadLoyaltyPoints(true), onSuccess = {
            LoyaltyResponseHandler(this, 0)(it)
            program?.let { shown -> handleDelegate(LoyaltyProgramSuccess(shown)) }
        })
    }

    /** Exchanges the customer's points for [prizeItem] on the cart; the store refuses too few points with its message. */
    fun attemptAvailableCouponExchange(prizeItem: LoyaltyProgram.PrizeItem) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper {
            // The body is a JSON object holding the prize id under loyalty_prize_id, sent for the
            // current cart id.
            repository.cartService.exchangeLoyaltyPoints(repository.cartIdShared.getCartId(), JsonObject().apply { addProperty("loyalty_prize_id", prizeItem.id) })
        }, onSuccess = {
            // The cart is the reply's data; its message is the reply's own (the store's envelope).
            val reply = it as JsonObject
            val cart = Gson().fromJson(reply.get("data"), CartModel::class.java)
            LoyaltyResponseHandler(this, 2)(ResponseModel(cart.copy(message = reply.get("message")?.takeIf { m -> !m.isJsonNull }?.asString)))
        })
    }

    /** A prize's brands ([excluded]: those it does not apply to), posted as LoyaltyPrizeBrandsSuccess. */
    fun loadBrandsItems(ids: ArrayList<Long>, excluded: Boolean) {
        // The loader posts its own result, so onSuccess is empty; the flow emits one value.
        launchWithCallbacks(flow { emit(loadLoyaltyBrands(ids, excluded)) }, onSuccess = {})
    }

    /** A prize's products ([excluded]: those it does not apply to), posted as LoyaltyPrizeProductsSuccess. */
    fun loadPromotionItems(ids: ArrayList<Long>, excluded: Boolean) {
        // Follows the same pattern as loadBrandsItems, for products.
        launchWithCallbacks(flow { emit(loadLoyaltyProducts(ids, excluded)) }, onSuccess = {})
    }

    // The shrunken names the loyalty screen calls them by.
    fun i() = loadLoyaltyProgram()
    fun h() = loadLoyaltyPoints()
}
