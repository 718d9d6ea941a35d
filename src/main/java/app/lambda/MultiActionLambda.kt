package app.lambda

import com.elmerio.features.ralbeZaFragment.views.closeAd
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is selected by [caseIndex];
 * [receiver], [argument] and [extra] hold the captured values.
 */
class MultiActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            2 -> onPageColorSelected(receiver as ProductDetailsFragment, p1 as String, argument as Long?, extra as SelectColorBottomSheetFragment)
            9 -> onOptionSheetColorSelected(receiver as ProductOptionSheetFragment, p1 as String, argument as Long?, extra as SelectColorBottomSheetFragment)
            21 -> closeAd(receiver, argument, extra)
            // Kinds 0, 1, 3 to 8, 10 to 20 and 22 to 28 and the last wait in pending/app/lambda/MultiActionLambda.kt:
            // Compose UI's, navigation's, the Play update library's and other library classes merged into
            // this one, owners in no file (ProductCellView, DispatchLambda of app.lambda), the product card's
            // add (kind 8: ProductCellView2's callback takes the suggested options, where this hands it the
            // product's type) and the branches screen's address edit and removal (kind 25: BranchesFragment
            // opens its own sheets through its directions and has no launcher or launchInput).
            else -> null
        }
    }
}
