/*
 * Applies a colour picked in the colour sheet either through the product page adapter's
 * option-colour callback or through the option sheet's options view, then closes the colour sheet.
 */
package app.lambda

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment

/*
 * A colour chosen in the colour sheet (SelectColorBottomSheetFragment) for a product's colour
 * option: on the product page (MultiActionLambda kind 2) and in the option sheet (kind 9), moved
 * here from pending/app/lambda/MultiActionLambda.kt, which calls these for those kinds. The
 * option [colorId] takes [selectedColor] (hex, without "#") and the colour sheet closes.
 */

internal fun onPageColorSelected(fragment: ProductDetailsFragment, selectedColor: String, colorId: Long?, bottomSheet: SelectColorBottomSheetFragment) {
    // onOptionColor is nullable: with no callback set, the colour is dropped, but the sheet still
    // closes.
    fragment.adapter.onOptionColor?.invoke(selectedColor, colorId)
    bottomSheet.dismiss()
}

internal fun onOptionSheetColorSelected(fragment: ProductOptionSheetFragment, selectedColor: String, colorId: Long?, bottomSheet: SelectColorBottomSheetFragment) {
    // binding!! throws when the option sheet's binding is null, and in that case the colour sheet
    // is not dismissed.
    fragment.binding!!.productOptions.selectColor(selectedColor, colorId)
    bottomSheet.dismiss()
}
