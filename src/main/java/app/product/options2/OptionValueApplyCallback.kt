/*
 * Passes only the new value to the adapter's selectOptionValue and ignores the previous one.
 */
package app.product.options2

import com.elmerio.models.ProductOption

class OptionValueApplyCallback(
    val adapter: ProductOptionsAdapter,
) : Function2<ProductOption.OptionValue, ProductOption.OptionValue, Unit> {
    override operator fun invoke(
        option: ProductOption.OptionValue,
        previous: ProductOption.OptionValue,
    ) {
        adapter.selectOptionValue(option)
    }
}
