package app.ui.click

import app.auth.submitCode
import app.databinding.GiftingBinding
import app.databinding.LoginBinding
import app.databinding.PinVerificationBinding
import app.auth.submitLogin
import app.category.holders.CategoryDesignViewHolder
import app.category.holders.SimpleViewHolder
import product.details.adapter.InstallmentItemHolder
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import androidx.navigation.NavController
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ProductDetails
import com.elmerio.views.MaintenanceView
import com.elmerio.views.timeInputView.TimeView
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextView
import java.util.Calendar
import app.filters.openUrl
import app.gifting.giftingNextStep
import androidx.customview.widget.Openable as DrawerController
import androidx.navigation.ui.AppBarConfiguration as Z0_2

/**
 * Shared click listener: [kind] selects the action, [owner] and [argument] are the values it works on.
 */
@Suppress("UNCHECKED_CAST")
class ClickDispatcher(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : View.OnClickListener {

    /**
     * Every branch casts owner and argument without checking, so a kind paired with the wrong
     * objects throws ClassCastException at click time. Any kind outside 0 to 28 falls through to
     * the CategoryDesignViewHolder branch rather than being ignored.
     */
    override fun onClick(view: View) {
        val callback = owner
        val value = argument
        when (kind) {
            1 -> { // InstallmentItemHolder
                (callback as InstallmentItemHolder).onInstallmentClick?.invoke(value as ProductDetails.ServicesBlocks.Installment)
            }
            3 -> { // NavController: open the drawer on a top level destination, otherwise navigate up
                callback as NavController
                value as Z0_2
                val openableLayout = value.openableLayout
                val currentDestination = callback.currentDestination
                // The drawer opens only when the layout and current destination are both present
                // and the check on value accepts the destination. In every other case the click
                // navigates up.
                if (openableLayout != null && currentDestination != null && value.isTopLevelDestination(currentDestination)) {
                    (openableLayout as DrawerController).open()
                } else {
                    callback.navigateUp()
                }
            }
            // The owner is called directly as a function with the list of permission strings.
            7 -> { // permission request
                callback as (ArrayList<String>) -> Unit
                callback(value as ArrayList<String>)
            }
            15 -> { // ElmerioTextView
                (callback as ElmerioTextView).context.openUrl(value as String)
            }
            17 -> { // MaintenanceView
                callback as MaintenanceView
                value as ElmerioButtonView
                // Nothing opens when baseURL is null.
                callback.appData.baseURL?.let { value.context.openUrl(it) }
            }
            18 -> { // GiftingSystemSheetFragment
                callback as GiftingBinding
                value as GiftingSystemSheetFragment
                giftingNextStep(callback, value)
            }
            19 -> { // LoginFragment
                submitLogin(callback as LoginFragment, value as LoginBinding)
            }
            24 -> { // Context
                callback as Context
                value as TimeView
                val calendar = Calendar.getInstance()
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                // The final false makes the picker use a 12-hour clock. It starts at the current
                // hour and minute.
                TimePickerDialog(callback, 2132082992, value, hour, minute, false).show()
            }
            26 -> { // VerificationFragment
                submitCode(value as VerificationFragment, callback as PinVerificationBinding)
            }
            28 -> { // SimpleViewHolder
                (callback as SimpleViewHolder).onCategoryClick?.invoke(value as CustomCategoriesModel.CategorySettings)
            }
            // Kinds 0, 2, 4 to 6, 8 to 14, 16, 20 to 23, 25 and 27 wait in pending/app/ui/click/ClickDispatcher.kt:
            // their holders and adapters are in no file or out of the build (OrderItemsAdapter,
            // MediaViewHolder, BrandLogoViewHolder, LoyaltyBannerHolder, AvailabilityHolder, LoyaltyPrizeHolder,
            // CommentsSectionHolder, CommentsPreviewHolder, DigitalProductDetailsSheetFragment,
            // ProductSelectionHolder, CategoryListAdapter), or their owners have not the members they
            // call (WishListAdapter's onProductClick, the details row's viewGoogleMapClickListener, the
            // quick order form's termsCheckBox and inputs, CustomFieldsSheetFragment's selectedFieldName,
            // ProductOptionsViewHolder's onAddToCartClick, DiscountCouponViewHolder's prize taps,
            // DateView's productOption, the coupon sheet's s()).
            else -> { // CategoryDesignViewHolder
                (callback as CategoryDesignViewHolder).onItemClick?.invoke(value as CustomCategoriesModel.CustomCategory)
            }
        }
    }
}
