/*
 * Acts as a callback that takes an installment and opens a bottom sheet for it. It finds the
 * activity through the installments view's context, and only when that activity is MainActivity
 * does it show the sheet. In any other host nothing is shown.
 */
package app.productdetails.ui

import app.filters.findActivity
import androidx.core.os.bundleOf
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.models.ProductDetails

/**
 * Opens the installments bottom sheet for the given installment, when the view is hosted
 * by [MainActivity].
 */
class InstallmentsSheetLauncher(
  private val owner: ProductDetailsViewHolder,
) : (ProductDetails.ServicesBlocks.Installment) -> Unit {
  override fun invoke(installment: ProductDetails.ServicesBlocks.Installment) {
    val context = owner.binding.installmentsView.context
    (context.findActivity() as? MainActivity)?.supportFragmentManager?.let {
      InstallmentsBottomSheetFragment().apply {
        // bundleOf throws if the installment is not a type a Bundle can hold.
        arguments = bundleOf("installments" to installment)
      }.show(
        it,
        "InstallmentsBottomSheetFragment",
      )
    }
  }
}
