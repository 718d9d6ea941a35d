package app.menu.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
/* import app.parcel.ModelParcelCreator */
import com.elmerio.models.CartModel

/**
 * Parcelable event carrying one cart; its parcel holds only the cart's own fields.
 */
class CartItemsSuccess(val cartItems: CartModel) : BaseEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartItemsSuccess) return false
        if (cartItems != other.cartItems) return false
        return true
    }

    override fun hashCode(): Int {
        return cartItems.hashCode()
    }

    override fun toString(): String {
        return "GetCartItemsSuccess(cartItems=$cartItems)"
    }

    /**
     * Writes nothing before the cart, so whatever reads it back must read exactly the cart's
     * layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        cartItems.writeToParcel(out, flags)
    }

    /* ModelParcelCreator (pending/app/parcel) waits for its other models; the event is never parcelled.
    companion object {
        /**
         * Created through ModelParcelCreator with code 28; the code must stay distinct from other
         * event creators.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartItemsSuccess> = ModelParcelCreator(28)
    }
    */

}
