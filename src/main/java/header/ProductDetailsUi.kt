/*
 * Keeps the toolbar binding and the screen's services together. Only bind touches views, writing
 * the product's name and its wishlist state into both heart toggles.
 */
package header

import androidx.cardview.widget.CardView
import app.databinding.ProductToolbarBinding
import app.events.AnalyticsEvents
import app.storage.UserSession
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.AppData

/**
 * The product page's toolbar (outside the host store): it shows the product's name and whether
 * it is in the wishlist. [onSectionChanged] scrolls the page to a row and [openOptionsSheet] opens
 * the option sheet, for the toolbar's section tabs and options entry (this design has neither).
 */
class ProductDetailsUi(
    val binding: ProductToolbarBinding,
    val analyticsEvents: AnalyticsEvents,
    val appData: AppData,
    val words: LanguageWords,
    val userShared: UserSession,
    val adBinding: CardView?,
    val onSectionChanged: (Int) -> Unit,
    val openOptionsSheet: () -> Unit,
) {
    fun bind(product: ProductDetails) {
        binding.titleText.text = product.name
        // A missing favourite or a null status counts as not liked; the light and normal toggles
        // get the same state so they agree.
        binding.togglePrimaryLight.setLiked(product.favorite?.status == true)
        binding.togglePrimary.setLiked(product.favorite?.status == true)
    }
}
