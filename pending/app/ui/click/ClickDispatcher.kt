/*
 * Routes a view click to one of many actions chosen by the integer kind, so a single listener
 * class serves adapters, view holders, sheet fragments and pickers. Each branch casts the untyped
 * owner and argument to the types that kind expects. It then forwards a model to a nullable
 * callback, picks one of two callbacks by a condition, validates a form before submitting it, or
 * builds and shows a date picker with limits. Whoever builds the listener must pair kind, owner
 * and argument correctly, because a wrong pair throws on click. A kind with no branch does
 * nothing.
 */
package app.ui.click

import app.auth.submitCode
import app.databinding.ButtonInputBinding
import app.databinding.ContactFormBinding
import app.databinding.GiftingBinding
import app.databinding.LoginBinding
import app.databinding.PinVerificationBinding
import app.auth.submitLogin
import app.category.holders.CategoryDesignViewHolder
import app.category.holders.SimpleViewHolder
import app.category.lists.CategoryListAdapter
import app.data.repository.ApiCallBlock
import app.data.repository.GiftOrderCall
import app.events.ErrorEvent
import app.flow.BlockFlow
import app.gifting.GiftOrderResultHandler
import app.gifting.steps.GiftingStep
import app.product.options.ProductOptionsViewHolder
import app.product.selection.ProductSelectionHolder
import app.productdetails.comments.CommentsPreviewHolder
import app.productdetails.CommentsSectionHolder
import app.productdetails.ui.AvailabilityHolder
import app.productdetails.ui.LoyaltyPrizeHolder
import app.productdetails.ui.ProductDetailsViewHolder
import order.BrandLogoViewHolder
import app.store.brands.LoyaltyBannerHolder
import product.details.adapter.InstallmentItemHolder
import product.details.adapter.OrderItemsAdapter
import app.ui.drawer.DrawerController
import app.ui.keyboard.hideKeyboard
import app.ui.viewholders.MediaViewHolder
import app.utils.isValidDate
import app.utils.moveToState
import app.utils.openUrl
import app.utils.storageManifest
import app.viewholders.DiscountCouponViewHolder
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import androidx.navigation.NavController
import com.google.gson.JsonObject as p_2
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.views.MaintenanceView
import com.elmerio.views.timeInputView.DateView
import com.elmerio.views.timeInputView.TimeView
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextView
import io.sentry.Z0_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/* Kinds of ClickDispatcher (src/main/java/app/ui/click/ClickDispatcher.kt) that are not in the build. */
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
     * Copies the constructor values into locals so that statement casts such as "callback as
     * MediaViewHolder" smart-cast them for the rest of the branch.
     */
    override fun onClick(view: View) {
        val callback = owner
        val value = argument
        when (kind) {
            // Unwraps the favorite entry to its product before passing it on. If no listener is
            // set, the safe call skips the click.
            0 -> { // WishListAdapter
                (callback as WishListAdapter).onProductClick?.invoke((value as Product.Favorite).product)
            }
            2 -> { // OrderItemsAdapter
                (callback as OrderItemsAdapter).onProductClick?.invoke(value as Product)
            }
            // Passes the image's video URL, not the image model, to the item listener.
            4 -> { // MediaViewHolder
                callback as MediaViewHolder
                value as ProductDetails.Image
                callback.onItemClick?.invoke(value.videoUrl)
            }
            5 -> { // BrandLogoViewHolder
                (callback as BrandLogoViewHolder).onLogoClick?.invoke(value as Brand)
            }
            // The prize id is converted to Long. When the product has no prize, or the prize has
            // no id, the listener receives 0L.
            6 -> { // LoyaltyBannerHolder
                callback as LoyaltyBannerHolder
                value as ProductDetails
                callback.onLoyaltyItemClick?.invoke(value.loyaltyPrize?.id?.toLong() ?: 0L)
            }
            8 -> { // AvailabilityHolder
                callback as AvailabilityHolder
                value as ArrayList<String>
                callback.viewGoogleMapClickListener?.invoke(value)
            }
            // Uses the same rule as kind 6: a missing prize or prize id becomes 0L.
            9 -> { // LoyaltyPrizeHolder
                callback as LoyaltyPrizeHolder
                value as ProductDetails
                callback.onLoyaltyItemClick?.invoke(value.loyaltyPrize?.id?.toLong() ?: 0L)
            }
            10 -> { // ProductDetailsViewHolder
                callback as ProductDetailsViewHolder
                value as ArrayList<String>
                callback.viewGoogleMapClickListener?.invoke(value)
            }
            // Here the product is the owner and the holder is the argument, the reverse of most
            // kinds.
            11 -> { // CommentsSectionHolder
                callback as ProductDetails
                value as CommentsSectionHolder
                // Null comments count as empty. Four or more comments call the update callback,
                // and three or fewer call the submit callback. For example, 4 gives update and 3
                // gives submit.
                if ((callback.comments ?: ArrayList()).size > 3) value.onUpdateRatingClick?.invoke() else value.onSubmitRatingClick?.invoke()
            }
            // Uses the same more-than-three rule as kind 11, applied to the preview holder's
            // callbacks.
            12 -> { // CommentsPreviewHolder
                callback as ProductDetails
                value as CommentsPreviewHolder
                if ((callback.comments ?: ArrayList()).size > 3) value.onUpdateRatingClick?.invoke() else value.onSubmitRatingClick?.invoke()
            }
            13 -> { // DigitalProductDetailsSheetFragment
                (callback as DigitalProductDetailsSheetFragment).onAbandonedItemClick?.invoke(value as ArrayList<String>)
            }
            // The form binding is the owner and the sheet fragment is the argument.
            14 -> { // QuickOrderSheetFragment
                callback as ContactFormBinding
                value as QuickOrderSheetFragment
                var errorMessage: String? = null
                // The checks run in this order and the first failure sets the message: unchecked
                // terms, then an invalid email, then an invalid phone, then an empty name.
                errorMessage = when {
                    // The terms message comes from an Android string resource. The other messages
                    // are looked up in the language word tables.
                    callback.termsCheckBox.isChecked.not() -> value.getString(2132017975)
                    // An invalid email blocks submission only when emailRequired equals 1L. A null
                    // or 0 value lets any email through.
                    callback.emailInput.isValid().not() && value.quickCheckout.data?.emailRequired == 1L -> value.languageWords.mobileApp.strings["incorrect_email"]
                    callback.phoneInput.phoneValidator.isValid().not() -> value.languageWords.mobileApp.strings["incorrect_mobile"]
                    callback.nameInput.text.isNullOrEmpty() -> value.languageWords.common.messages["required_fields"]
                    else -> null
                }

                // Submission reads the inputs again through the sheet's own binding. If that
                // binding is null, nothing is sent and no error is shown.
                if (errorMessage == null) {
                    value.binding?.run {
                        value.viewModel.submitQuickOrder(
                            phoneInput.countryIso,
                            phoneInput.fullMobileNo,
                            value.productId,
                            emailInput.data.email,
                            nameInput.text.toString()
                        )
                    }
                } else value.onEvent(ErrorEvent(ApplicationError(errorMessage)))
            }
            // Stores the field name before starting the launcher, so it is already set when the
            // storage permission request runs.
            16 -> { // CustomFieldsSheetFragment
                callback as CustomFieldsSheetFragment
                value as String
                callback.selectedFieldName = value
                callback.permissionLauncher.launch(storageManifest)
            }
            20 -> { // ProductOptionsViewHolder
                (callback as ProductOptionsViewHolder).onAddToCartClick?.invoke(value as ProductDetails)
            }
            // Converts the list product into a details model before handing it to the selection
            // callback.
            21 -> { // ProductSelectionHolder
                (callback as ProductSelectionHolder).onProductSelected?.invoke((value as Product).convertProductModelToProductDetails())
            }
            // The owner is the cart's loyalty program and may be null.
            22 -> { // DiscountCouponViewHolder
                value as DiscountCouponViewHolder
                // A null program or a program with no prize calls the choose callback. A set prize
                // calls the applied callback.
                if ((callback as CartModel.LoyaltyProgram?)?.prize != null) value.onAppliedPrizeClick?.invoke() else value.onChoosePrizeClick?.invoke()
            }
            // The date view serves as the dialog's date-set listener.
            23 -> { // Context
                callback as Context
                value as DateView
                // The picker opens on today's date. Calendar.MONTH is zero-based, which is the
                // month form DatePickerDialog expects.
                val calendar = Calendar.getInstance()
                val day = calendar[Calendar.DATE]
                val month = calendar[Calendar.MONTH]
                val year = calendar[Calendar.YEAR]

                // The second constructor argument is a theme resource id.
                val datePickerDialog = DatePickerDialog(
                    callback,
                    2132082992, value, year, month, day
                )

                // An option's end time sets the latest selectable date.
                if (value.productOption?.toDateTime?.isNotEmpty() == true) {
                    val date = Calendar.getInstance()
                    @SuppressLint("SimpleDateFormat") val dateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    // Parsing uses the device's default time zone. A string in any other format
                    // throws ParseException here and the dialog is not shown.
                    date.time = dateFormat.parse(value.productOption?.toDateTime)
                    datePickerDialog.datePicker.maxDate = date.timeInMillis
                }

                // An option's start time sets the earliest selectable date.
                if (value.productOption?.fromDateTime?.isNotEmpty() == true) {
                    val date = Calendar.getInstance()
                    @SuppressLint("SimpleDateFormat") val dateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    date.time = dateFormat.parse(value.productOption?.fromDateTime)
                    datePickerDialog.datePicker.minDate = date.timeInMillis
                } else if (value.productOption?.isBirthDate?.not() == true)
                    // With no start time, options whose isBirthDate is false cannot pick a date
                    // before now. A null or true isBirthDate leaves no lower limit.
                    datePickerDialog.datePicker.minDate = calendar.timeInMillis

                // This runs after the end-time step, so for birth-date options it replaces any
                // toDateTime limit with now. For example, an end time next year still caps a birth
                // date at today.
                if (value.productOption?.isBirthDate == true) datePickerDialog.datePicker.maxDate =
                    calendar.timeInMillis

                // The chosen date is delivered to the DateView listener, not handled here.
                datePickerDialog.show()
            }
            // Calls s() only when the coupon input holds at least one character. A space counts as
            // a character.
            25 -> { // AddCouponSheetFragment
                (callback as ButtonInputBinding).run { if (input.text.toString().length > 0) (value as AddCouponSheetFragment).s() }
            }
            // Forwards the tapped category's settings unchanged to the adapter's category
            // listener.
            27 -> { // CategoryListAdapter
                (callback as CategoryListAdapter).onCategoryClick?.invoke(value as CustomCategoriesModel.CategorySettings)
            }
        }
    }
}
