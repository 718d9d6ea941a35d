/*
 * Applies a new option, quantity and price selection to the fragment's product, rebinds the
 * adapter and refreshes one item; when built with shouldScroll it then calls
 * handleAddToCart(true).
 */
package app.productdetails.events

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.ProductOption

class ProductDetailsUpdater(
    private val fragment: ProductDetailsFragment,
    private val shouldScroll: Boolean
) : (ArrayList<ProductOption>, Number, String?, String?) -> Unit {

    override fun invoke(
        options: ArrayList<ProductOption>,
        quantity: Number,
        totalPrice: String?,
        oldPrice: String?
    ) {
        // Prices are set before bindProduct so the binding sees them.
        fragment.product.apply {
            previousPrice = oldPrice
            skuTotal = totalPrice
        }

        val appSettings = fragment.getAppSettings()
        // A null quickCheckout counts as off, since only an explicit true status sets the flag.
        val shouldSkipOption = appSettings.quickCheckout?.status == true

        fragment.adapter.bindProduct(fragment.product, shouldSkipOption)

        fragment.product.selectedProductQuantity = quantity.toInt()
        // The cached list is cleared and refilled in place, so it ends holding exactly the passed
        // options.
        fragment.product.cachedSelectedOptions.let { cache ->
            cache.clear()
            cache.addAll(options)
        }

        with(fragment.adapter) {
            productDetails = fragment.product
            // Only the item at position 2 is redrawn, after quantity and options are stored.
            notifyItemChanged(2)
        }

        if (shouldScroll) {
            fragment.handleAddToCart(true)
        }
    }

}
