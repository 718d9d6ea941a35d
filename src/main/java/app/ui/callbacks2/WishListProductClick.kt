package app.ui.callbacks2

import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Product

/** A tap on a wishlist card (CallbackDispatcher's last kind): the product's page opens. */
internal fun openWishListProduct(owner: WishListFragment, arg: Any?) = owner.openProduct(arg as Product)
