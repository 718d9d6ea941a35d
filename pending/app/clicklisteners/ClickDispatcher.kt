/*
 * Turns a view click into one of several screen actions chosen by an integer kind, casting the
 * stored target and argument to the types that kind expects before calling into them. All three
 * values are fixed at construction, so one instance always runs the same branch. Most branches
 * forward the argument to a nullable lambda held by the target, so a null lambda makes the click
 * do nothing. A target or argument of the wrong type for its kind is not caught when the listener
 * is built; it throws ClassCastException only when the click happens.
 */
package app.clicklisteners

import android.graphics.Color
import android.os.Bundle
import android.view.View
import adapters.MultiTypeListAdapter
import app.adapters.MultiTypeAdapter
import app.base.ErrorEvent
import app.categories2.BannerViewHolder
import app.categories2.GridCategoryViewHolder
import app.categories2.ItemViewHolder
import app.databinding.AbstractColorPickerBinding
import app.databinding.ContactFormBinding
import app.databinding.ForceUpdateMobileNumberBinding
import app.databinding.RatingDetailsBinding
import app.extensions.hideKeyboard
import filterlist.FilterChoiceViewHolder
import app.filters.codePointToString
import app.filters.findActivity
import app.filters.openUrl
import app.loyalty.ui3.ProductsViewHolder
import app.loyalty.ui3.LoyaltyPrizeBinding
import app.loyalty.ui3.LoyaltyStepBinding
import app.productoptions.args.SelectOptionArgs
import app.productoptions.ui.OptionChipViewHolder
import app.productoptions.ui.OptionGroupViewHolder
import app.productoptions.ui.OptionItemViewHolder
import app.productoptions.ui.SelectedItemsHandler
import app.products.ProductViewHolder
import app.quatetra.adapters.QuateTraViewHolder
import app.quatetra.ui.SupportedItemViewHolder
import app.store.scopes.StoreScopeViewHolder
import app.tracking.TrackingLinkHolder
import app.ui.base.SupportFragmentHost
import app.ui.callbacks.SortOrder
import app.video.VideoViewHolder
import com.google.android.gms.maps.model.LatLng
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.elmerio.models.Currency
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.Product
import com.elmerio.models.ProductOption
import com.elmerio.models.QuateTra
import com.elmerio.models.StoreScope
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.views.CustomToast
import com.elmerio.views.widgets.ElmerioTextView

/**
 * One click listener shared by several screens.
 *
 * [kind] selects the action to run; [target] and [argument] are the two values
 * that action works on.
 */
/** Kinds of ClickDispatcher (src/main/java/app/clicklisteners/ClickDispatcher.kt) whose owners are not in the build. */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * Only kind picks the branch, and the clicked view is used only by kind 0; any kind without
     * its own branch, such as 1 or 42, falls into else.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The wrapped listener runs before clear(1), so it still sees the state as it was
                // before clearing.
                val holder_ = target as ClearErrorState
                (argument as View.OnClickListener).onClick(view)
                holder_.clear(1)
            }
            8 -> {
                val binding = target as AbstractColorPickerBinding
                val sheet = argument as SelectColorBottomSheetFragment
                // The field holds the colour without a leading hash; one is prefixed, so input
                // ff0000 becomes #ff0000.
                val colorInput = binding.inputEditText.text.toString()
                val colorCode = "#$colorInput"
                // Color.parseColor throws for text it cannot read, such as #12345 with five
                // digits; the catch turns that into false, so a bad entry is ignored instead of
                // crashing the click.
                val isValidColor = try {
                    Color.parseColor(colorCode)
                    true
                } catch (e: Exception) {
                    false
                }
                // Only a parsable colour reaches the sheet's callback, and the callback receives
                // the prefixed string, not the parsed int.
                if (isValidColor) {
                    sheet.onColorSelected?.invoke(colorCode)
                }
            }
            9 -> {
                val holder = target as StoreScopeViewHolder
                val scope = argument as StoreScope
                holder.onScopeClick?.invoke(scope)
            }
            13 -> {
                val holder = target as VideoViewHolder
                val path = argument as String
                holder.argVideoStartPlaying?.invoke(path)
            }
            16 -> {
                val holder = target as LoyaltyStepBinding
                val it = argument as LoyaltyProgram.Point
                holder.holderExtractedTrackCustomOrderClick?.invoke(it)
            }
            18 -> {
                val holder = target as ProductsViewHolder
                // At runtime this cast checks only that the argument is an ArrayList; its elements
                // are not checked until the callback reads them as Product.
                val products = argument as ArrayList<Product>
                holder.onProductsClick?.invoke(products)
            }
            22 -> {
                val holder = (target as SupportedItemViewHolder)
                val item = (argument as SchemaModel.Supported)
                holder.onItemClick?.invoke(item)
            }
            26 -> {
                val holder = target as QuateTraViewHolder
                // The argument may be null and is passed through unchanged, so the callback must
                // accept a null QuateTra.
                val it = argument as QuateTra?
                holder.onQuateTraClick?.invoke(it)
            }
            27 -> {
                val holder = target as QuateTraViewHolder
                val url = argument as String
                // The URL is wrapped in a QuateTra as its icon field, because onUrlClick takes a
                // QuateTra.
                holder.onUrlClick?.invoke(QuateTra(icon = url))
            }
            28 -> {
                val holder = target as ProductViewHolder
                val product = argument as Product
                // Any badge visibility other than GONE, including INVISIBLE, counts as sold out,
                // and the callback then receives null instead of the product.
                if (holder.binding.soldOutBadge.visibility == View.GONE)
                    product.let { holder.onProductClick?.invoke(it) }
                else
                    holder.onProductClick?.invoke(null)
            }
            else -> {
                // Every kind not matched above is handled as a tracking link, so a target of
                // another type fails here with ClassCastException.
                val holder = target as TrackingLinkHolder
                val trackingUrl = argument as String
                holder.onTrackingUrlClick?.invoke(trackingUrl)
            }
        }
    }
}
