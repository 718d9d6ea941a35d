/*
 * Each delivered category is wrapped in GetProductByQrCodeSuccess and passed to the view model's
 * handleDelegate.
 */
package app.qrcode

import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.models.ProductsCategory

class ProductCategoryLambda(
    val viewModel: QrCodeViewModel
) : Function1<ProductsCategory, Unit> {
    override fun invoke(data: ProductsCategory) {
        val event = GetProductByQrCodeSuccess(data)
        viewModel.handleDelegate(event)
    }
}
