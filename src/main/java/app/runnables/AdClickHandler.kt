/*
 * Handles a tapped ad by its type name. An external link opens a URL from the ads view's context.
 * Product, category, page and offers each navigate from the payment sheet into the nav host
 * container and then dismiss the sheet. A null type or any other name does nothing.
 */
package app.runnables

import android.os.Bundle
import app.filters.openUrl
import app.productscategory.events.ProductsCategoryArguments
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.Product

/**
 * Handles ad clicks from an [AppAdsView] shown in the payment sheet.
 */
class AdClickHandler(
    val adsView: AppAdsView,
    val sheetFragment: PaymentSheetFragment,
) : (AdModel) -> Unit {

    override fun invoke(ad: AdModel) {
        // A missing type ends the call with no action and no dismissal.
        val type = ad.type ?: return

        when (type.name) {
            "external_link" -> {
                // A null url becomes an empty string passed to openUrl, and the sheet stays open
                // on this path.
                adsView.context.openUrl(type.url ?: "")
            }

            "product" -> {
                // A null id falls back to product id 0.
                sheetFragment.openProductSheet(Product(id = type.id ?: 0L), R.id.nav_host_container)
                sheetFragment.dismiss()
            }

            "category" -> {
                // Calling toString on a null id yields the text "null", which goes both to the
                // analytics event and to the category argument.
                adsView.analyticsEvents.logCategoryView(
                    type.id.toString(),
                    "القائمة الجانبية"
                )
                sheetFragment.launchWithArgs(
                    R.id.productsCategoryController,
                    ProductsCategoryArguments.createArguments(
                        argItemId = type.id.toString(),
                        languageWords = sheetFragment.languageWords
                    ),
                    R.id.nav_host_container
                )
                sheetFragment.dismiss()
            }

            "page" -> {
                sheetFragment.launchWithArgs(
                    R.id.pageFragment,
                    Bundle().apply {
                        // The page gets an empty title and its id as a string.
                        putString("arg_title", "")
                        putString("page_id", type.id.toString())
                    },
                    R.id.nav_host_container
                )
                sheetFragment.dismiss()
            }

            "offers" -> {
                // Offers reuse the category screen with the fixed item id "offers" instead of a
                // numeric id.
                sheetFragment.launchWithArgs(
                    R.id.productsCategoryController,
                    ProductsCategoryArguments.createArguments(
                        argItemId = "offers",
                        languageWords = sheetFragment.languageWords
                    ),
                    R.id.nav_host_container
                )
                sheetFragment.dismiss()
            }
        }
    }
}
