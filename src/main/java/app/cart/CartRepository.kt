/*
 * Each public method hands a suspend block to cacheFirstFetchWrapper, and that block calls
 * cartService or productsService. Cart routes read the cart id from cartIdShared when the block
 * runs. The exceptions are generateCart and a loadCart given its own id. Adding and removing items
 * test the answer with hasNextStep and swap in getCartFlow when a next step is named.
 */
package app.cart

import app.api.CartApi
import app.api.ProductsApi
import app.data.BaseRepository
import app.storage.CartCounter
import com.google.gson.JsonObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

class CartRepository(val cartService: CartApi, val productsService: ProductsApi, val cartIdShared: CartCounter) :
    BaseRepository() {

    fun updateItem(itemId: Any?, increase: Boolean, quantity: Int) = cacheFirstFetchWrapper {

        // The id is sent as its string form, so a null id throws here; the line's [quantity]
        // changes by one (the item route takes the line's new quantity).
        val result = if (increase) cartService.updateCartItem(cartIdShared.getCartId(), "$itemId".toLong(), hashMapOf("quantity" to quantity + 1))
        else cartService.updateCartItem(cartIdShared.getCartId(), "$itemId".toLong(), hashMapOf("quantity" to quantity - 1))

        return@cacheFirstFetchWrapper result

    }

    /**
     * Reads the current cart once, with no next-step check, unlike getCartFlow.
     */
    fun getCart() = cacheFirstFetchWrapper {

        val result = cartService.getCart(cartIdShared.getCartId())

        return@cacheFirstFetchWrapper result

    }


    fun getCartFlow() = cacheFirstFetchWrapper {
        cartService.getCart(cartIdShared.getCartId())
    }.load { response ->

        return@load if (response is JsonObject)
            // When the response names a next step, the cart is fetched again and that answer is used.
            response.let {
                if (hasNextStep(response)) {

                    // Refetches with the stored id; this second answer is returned without another
                    // next-step check.
                    cartService.getCart(cartIdShared.getCartId())
                } else response
            }
        else response
    }

    /** The cart [cartId] (the current one when null), read anew when [forceRefresh]. */
    fun loadCart(cartId: Any?, forceRefresh: Boolean) =
        flow(CacheFirstFetchLambdaAlt(null, forceRefresh, null, 0L) { cartService.getCart(cartId ?: cartIdShared.getCartId()) })

    fun clearCart() = cacheFirstFetchWrapper {

        // A freshly generated cart replaces the current one, so the cart starts empty.
        val result = cartService.generateCart()

        return@cacheFirstFetchWrapper result

    }

    /**
     * Same request as addItemWithOptions, but the answer passes on unchecked; the empty default
     * note means no notes field is sent.
     */
    fun addItem(
        itemId: Long,
        qty: Int,
        note: String = "",
        options: ArrayList<AddItemRequestOption>?
    ) = addItemCall(qty, note, options, itemId).cacheFirstFetchWrapper()


    fun addItemWithOptions(
        itemId: Long,
        qty: Int,
        note: String,
        options: ArrayList<AddItemRequestOption>?
    ) = cacheFirstFetchWrapper {
        return@cacheFirstFetchWrapper addItemCall(qty, note, options, itemId).invoke()
    }.load {

        // A next-step answer is replaced by getCartFlow's value instead of the add answer.
        if (hasNextStep(it)) {

            getCartFlow()
        } else it
    }


    /**
     * Returns an unrun suspend lambda; its body, cart id lookup included, runs only when invoked.
     */
    private fun addItemCall(
        qty: Int,
        note: String,
        options: ArrayList<AddItemRequestOption>?,
        itemId: Long
    ) = suspend {

        val hashmap = buildRequestBody(qty, note, options, itemId)

        // Exactly 1 takes the quick-add route; any other count, zero or negative included, takes
        // addCartItem.
        if (qty == 1)

            cartService.quickAddCartItem(cartIdShared.getCartId(), itemId, hashmap)
        else cartService.addCartItem(cartIdShared.getCartId(), itemId, hashmap)


    }


    internal fun hasNextStep(it: JsonObject): Boolean {
        return try {
            // getAsJsonObject throws when data is not an object, e.g. {"data": null}, and the
            // catch yields false; {"data": {"next_step": 1}} gives true.
            it.has("data") && it.getAsJsonObject("data").has("next_step")
        } catch (e: Exception) {
            false
        }
    }

    fun buildRequestBody(
        qty: Int,
        note: String,
        options: ArrayList<AddItemRequestOption>?,
        itemId: Long?
    ): HashMap<String, Any> {

        // Only non-null values are put, so the cast map holds no nulls; e.g. qty 2, empty note,
        // itemId 5, null options gives {quantity=2, id=5}.
        val map = hashMapOf<String, Any?>()

        map["quantity"] = qty

        if (note.isNotEmpty()) map["notes"] = note

        itemId?.let {

            map["id"] = itemId
        }
        options?.let {

            map["options"] = options
        }

        return map as HashMap<String, Any>
    }


    fun removeItem(itemId: Long) = cacheFirstFetchWrapper {
        cartService.removeCartItem(cartIdShared.getCartId(), itemId)
    }.load {

        if (hasNextStep(it)) {

            getCartFlow()
        } else it
    }


    fun uploadImage(
        file: File?,
        imageName: String,
        productId: Long,
        partMap: MultipartBody?
    ) = cacheFirstFetchWrapper {

        // Only partMap's parts are sent, copied to a mutable list; a null partMap sends an empty
        // list.
        val result = cartService.uploadCartImage(cartIdShared.getCartId(), partMap?.parts.orEmpty().toMutableList())

        return@cacheFirstFetchWrapper result
    }

    /** Puts the product in the wishlist when [add], otherwise takes it out. */
    fun setFavorite(productId: Long, add: Boolean) = cacheFirstFetchWrapper {
        if (add) productsService.addFavorite(productId) else productsService.removeFavorite(productId)
    }
}
