/*
 * Keeps one Cart record (id, item count and assignment flag) as Gson JSON in default shared
 * preferences. Each change reads the current record, copies it with only the changed fields and
 * writes it back through save, so the other fields stay as they were. When nothing is stored, an
 * empty Cart is the starting point. saveGeneratedCart and clearCart are the exceptions: the first
 * replaces the whole record and the second deletes it.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.elmerio.models.GenerateCart
import com.google.gson.Gson

/**
 * The cart the device works with, kept as JSON under "cart" in the default shared preferences:
 * its server id, how many items it holds (the cart badge) and whether it is assigned to the
 * customer. Every request of the cart repository names the cart by [getCartId].
 */
class CartCounter(val context: Context) {

    /** The stored cart; a null id means no cart is known yet and a null count means none was read. */
    data class Cart(
        val cartId: Long? = null,
        val count: Int? = null,
        val isAssign: Boolean? = null,
    )

    /**
     * Looked up on each access, like the other preference helpers.
     */
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** The stored cart; null when none is stored or the stored JSON cannot be read. */
    fun getCart(): Cart? {
        val json = preferences.getString(CART_KEY, null)
        // A missing value and an empty one both mean no cart.
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(json, Cart::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** The stored cart's id, or 0 (an Int) while no cart is known. */
    fun getCartId(): Any = getCart()?.cartId ?: 0

    /** Makes [cartId] the cart to work with; the stored count stays, and the assignment while it is the same cart. */
    fun setCartId(cartId: Long) {
        // Same id: the record is rewritten unchanged. New id: the count is kept and isAssign is
        // cleared, so a stored {cartId 5, count 3, isAssign true} becomes {7, 3, null} after
        // setCartId(7).
        save((getCart() ?: Cart()).let { if (it.cartId == cartId) it else it.copy(cartId = cartId, isAssign = null) })
    }

    /** Marks the cart [cartId], when it is still the device's cart, as assigned to the customer. */
    fun markAssigned(cartId: Long) {
        // With no stored cart or a different id nothing is written, so an answer for an old cart
        // cannot mark the new one.
        getCart()?.takeIf { it.cartId == cartId }?.let { save(it.copy(isAssign = true)) }
    }

    /**
     * Stores the number of items the cart holds. A null [count] means the answer named no cart:
     * with [zeroWhenMissing] (the list of the customer's carts, where no cart means no items) it
     * stores 0, otherwise it leaves the stored count as it is.
     */
    fun updateCount(count: Int?, zeroWhenMissing: Boolean) {
        // updateCount(null, true) stores 0, updateCount(null, false) returns without writing, and
        // updateCount(4, false) stores 4.
        val newCount = count ?: if (zeroWhenMissing) 0 else return
        save((getCart() ?: Cart()).copy(count = newCount))
    }

    /** Makes the cart the server generated the one to work with: its id, no items yet. */
    fun saveGeneratedCart(cart: GenerateCart) {
        // Replaces the whole record, including any earlier assignment, with the server's id and
        // assign flag.
        save(Cart(cartId = cart.id, count = 0, isAssign = cart.assign))
    }

    /** Sets the item count back to 0 and keeps the cart. */
    fun reset() {
        // With no stored cart this writes a Cart that has only a count of 0 and no id.
        save((getCart() ?: Cart()).copy(count = 0))
    }

    /** Forgets the cart, so the next fetch generates a new one. */
    fun clearCart() {
        // With the key removed, getCart returns null and getCartId returns 0.
        preferences.edit().remove(CART_KEY).apply()
    }

    private fun save(cart: Cart) {
        // Every change goes through here with apply(), so the in-memory value updates at once and
        // the disk write comes later.
        preferences.edit().putString(CART_KEY, Gson().toJson(cart)).apply()
    }

    companion object {
        const val CART_KEY = "cart"
    }
}
