/*
 * Writes the chosen option's id into the fragment's sort order and reloads the products.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.ProductsCategory
import kotlin.jvm.internal.Lambda

/**
 * Stores the chosen sort option and reloads the products
 */
class SortOptionLambda(val fragment: ProductsCategoryFragment) :
    Lambda<Unit>(1),
    (ProductsCategory.SortOption) -> Unit {

    override fun invoke(option: ProductsCategory.SortOption) {
        // A null id becomes an empty string, so the sort order is never null.
        fragment.sortOrder = option.id ?: ""
        fragment.loadProducts()
    }
}
