/*
 * For a lookup, the scanned text goes to the repository's searchProducts, and launchSafe runs that
 * call with ProductCategoryLambda as the success handler and ProductCellSwitchMaps as the second
 * handler.
 */
package app.qrcode

import com.elmerio.features.store.qrCode.QrCodeFragment
import navigation.NavigationHelper

// Index 0 navigates back; any other index looks up the scanned QR code.
class QrCodeActionLambda(
    val fragment: QrCodeFragment,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                NavigationHelper.navController(fragment).navigateUp()
            }
            else -> {
                // Any value that is not a String fails here with ClassCastException.
                val url = value as String
                val viewModel = fragment.viewModel
                viewModel.launchSafe(
                    viewModel.repository.searchProducts(url),
                    ProductCategoryLambda(viewModel),
                    ProductCellSwitchMaps(viewModel, null)
                )
            }
        }
    }
}
