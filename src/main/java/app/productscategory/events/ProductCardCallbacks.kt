/*
 * Connects ProductsCategoryFragment's product card buttons to ProductActionLambda, choosing the
 * branch by its first constructor argument. The file also reads the argument that says whether the
 * screen is shown as a child.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product

/**
 * What ProductsCategoryFragment does with its product cards' buttons, run through
 * ProductActionLambda: the add-to-cart button (branch 0, a booking product or a quick add) and the
 * wishlist heart (branch 1, adding the product when it is not in the wishlist, else removing it).
 */
internal fun ProductsCategoryFragment.onProductActionCallback(product: Product) {
    // A new ProductActionLambda is built for every press; branch 0 gets only the product's id and
    // type.
    ProductActionLambda(0, this).invoke(product.id, product.type)
}

internal fun ProductsCategoryFragment.onProductActionAltCallback(product: Product) {
    // The flag is true unless favorite.status is exactly true, so a missing favorite or a null
    // status both count as not in the wishlist and lead to adding.
    ProductActionLambda(1, this).invoke(product.id, product.favorite?.status != true)
}

/**
 * Whether the screen is shown inside another screen (argument LARGE_SCREEN_ENABLED, "is_child",
 * ProductsCategoryArgumentsLambda index 1): its actions then go to its parent's parent.
 */
fun ProductsCategoryFragment.isLargeScreen(): Boolean =
    arguments?.getBoolean(ProductsCategoryArguments.LARGE_SCREEN_ENABLED) ?: false
