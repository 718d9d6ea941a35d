/*
 * Reads values from the fragment's argument Bundle under the keys that
 * ProductsCategoryArguments.createArguments writes, picking one value per index. The reading
 * branches fall back to null or false when the fragment has no arguments, and the last branch
 * opens sorting.
 */
package app.productscategory.events

import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.filters.LoadResult
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import java.util.ArrayList

internal class ProductsCategoryArgumentsLambda(
    private val index: Int,
    @JvmField val fragment: ProductsCategoryFragment,
) : () -> Any? {
    // Each index reads one fragment argument, the last one opens the sort options
    public override fun invoke(): Any? {
        when (index) {
            0 -> {
                val bundle: Bundle? = fragment.arguments
                // From API 33 (TIRAMISU) the type-checked BundleCompat lookup is used, and older
                // releases fall back to the deprecated untyped getter; an absent key yields null.
                return if (bundle != null) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelableArrayList(bundle, "chosen_products", Product::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList<Product>("chosen_products")
                } else null
            }
            1 -> {
                val bundle = fragment.arguments
                // A missing bundle and a missing key both yield false.
                return if (bundle != null) bundle.getBoolean("is_child") else false
            }
            2 -> {
                val bundle = fragment.arguments
                var result: Any? = null
                if (bundle != null) {
                    // The LongArray is copied into a boxed ArrayList<Long>, e.g. longArrayOf(4, 7)
                    // gives [4, 7]; createArguments' default empty array gives an empty list,
                    // while an absent key gives null.
                    val productIds: LongArray? = bundle.getLongArray("product_ids")
                    if (productIds != null) {
                        result = productIds.toCollection(ArrayList<Long>())
                    }
                }
                return result
            }
            3 -> {
                val bundle: Bundle? = fragment.arguments
                return if (bundle != null) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelableArrayList(bundle, "third_level_categories", StoreCategory::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList<StoreCategory>("third_level_categories")
                } else null
            }
            else -> {
                // A new SortOptionLambda is built on each call and passed as the callback, along
                // with the fragment's current sortOptions and sortOrder.
                LoadResult.showSortOptions(
                    fragment.childFragmentManager,
                    fragment.sortOptions,
                    fragment.sortOrder,
                    fragment.analyticsEvents,
                    SortOptionLambda(fragment),
                )
                return Unit
            }
        }
    }
}
