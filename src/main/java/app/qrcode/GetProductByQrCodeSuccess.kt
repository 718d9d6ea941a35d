/*
 * Parcelable result that carries a product category back from a QR code lookup.
 */
package app.qrcode

import app.base.state.ArticlesResult
import android.os.Parcelable
import com.elmerio.models.ProductsCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetProductByQrCodeSuccess(
    val productsCategory: ProductsCategory,
) : ArticlesResult(), Parcelable
