/*
 * Turns a scanned QR code into something the QR screen can open, and turns request failures into
 * error events for its view model. searchProducts calls the store's decode-id endpoint inside the
 * store repository's cacheFirstFetchWrapper. It reads the JSON answer's "type" and "data" fields
 * and returns a ProductsCategory holding one product, a page or category DeepLinking, or an empty
 * ProductsCategory. ProductCellSwitchMaps is the error handler that goes with it.
 */
package app.qrcode

import app.cart.ProductsRepository
import app.cart.StoreRepository
import com.elmerio.models.DeepLinking
import com.elmerio.models.Product
import com.elmerio.models.ProductsCategory
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/** The QR code screen's answer, under the name the screen reads it by. */
typealias ProductByQrCode = GetProductByQrCodeSuccess

/**
 * The QR code screen's requests: a scanned code is resolved by the store (decode-id) to the
 * product, category or page it stands for.
 */
class QrCodeRepository(val products: ProductsRepository, val store: StoreRepository) {

    /**
     * What [code] stands for: a product's code gives a list of that product, a page's or a
     * category's a link to it; a code the store does not know (404) gives an empty list.
     */
    fun searchProducts(code: String): Flow<Any> = store.cacheFirstFetchWrapper {
        val answer = try {
            store.storeService.decodeId(hashMapOf("id" to code))
        } catch (unknown: HttpException) {
            // Only a 404 becomes a null answer, which then falls through to the empty list; every
            // other HTTP error is rethrown out of the wrapped block.
            if (unknown.code() != 404) throw unknown
            null
        }
        // data is read as text only when it is a JSON primitive; an object, an array, a JSON null,
        // a missing field or a null answer all give an empty id.
        val id = answer?.get("data")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        // The type decides the result: {"type": "page", "data": 12} gives a PAGE link with
        // decodeId "12", and "product" turns the id into a Long for the product.
        when (answer?.get("type")?.takeIf { it.isJsonPrimitive }?.asString) {
            "product" -> ProductsCategory(data = arrayListOf(Product(id = id.toLong())))
            "page" -> DeepLinking(type = DeepLinking.DeepLinkType.PAGE, decodeId = id)
            "category" -> DeepLinking(type = DeepLinking.DeepLinkType.CATEGORY, decodeId = id)
            else -> ProductsCategory()
        }
    }
}

/** A failed request of the QR code screen: its error goes to the screen, which shows it and scans again. */
class ProductCellSwitchMaps(val viewModel: com.elmerio.features.store.qrCode.QrCodeViewModel, val unused: Any?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // An error that is already an ApplicationError passes through unchanged; any other
        // throwable is wrapped in a new one built from its message, which may be null.
        viewModel.handleDelegate(app.errors.ErrorEvent(error as? com.elmerio.domain.responseHandler.ApplicationError ?: com.elmerio.domain.responseHandler.ApplicationError(error.message)))
    }
}
