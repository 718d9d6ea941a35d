package app.qrcode

import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.models.ProductsCategory

class ProductCategoryLambda(
    val viewModel: QrCodeViewModel
) : Function1<ProductsCategory, Unit> {
    override fun invoke(data: ProductsCategory) {
        // Sends a new empty ProductsCategory rather than the received data.
        val event = GetProductByQrCodeSuccess(ProductsCategory())
        viewModel.handleDelegate(event)
    }
}
