/*
 * Maps an integer kind to one click action, casting the stored target and argument to the types
 * that branch expects. Kinds 1 to 6, 10, 14 and 25 hand both values to a named function. The other
 * branches either invoke a nullable callback held by the target or drive a fragment directly. The
 * when has no else, so an unlisted kind does nothing. Wrong types for a kind surface as
 * ClassCastException at click time.
 */
package app.clicklisteners

import android.view.View
import adapters.MultiTypeListAdapter
import app.adapters.MultiTypeAdapter
import app.categories2.BannerViewHolder
import app.categories2.GridCategoryViewHolder
import app.categories2.ItemViewHolder
import app.categories2.onBannerClick
import app.categories2.onCategoryCardClick
import app.categories2.onGridSectionClick
import app.databinding.ContactFormBinding
import app.databinding.ForceUpdateMobileNumberBinding
import app.databinding.ProfileFormBinding
import filterlist.FilterChoiceViewHolder
import app.filters.openUrl
import app.loyalty.views.LoyaltyPrizeBinding
import app.productoptions.ui.OptionChipViewHolder
import app.productoptions.ui.OptionGroupViewHolder
import app.productoptions.ui.ColorPickerOptionView
import app.productoptions.ui.openColorChoice
import app.productoptions.ui.openOptionValuesSheet
import app.productoptions.ui.setLocationClick
import com.google.android.gms.maps.model.LatLng
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.ralbeZaFragment.branches.saveScope
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.onSaveMobileClick
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.elmerio.models.Currency
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ProductOption
import com.elmerio.models.QuateTra
import com.elmerio.views.widgets.ElmerioTextView

/**
 * One click listener shared by several screens.
 *
 * [kind] selects the action to run; [target] and [argument] are the two values
 * that action works on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * Kinds missing from this when, including 0 and 8, leave the click with no effect.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Parameter order differs between kinds. In 1 to 3 and 5 the model is the target and
            // the holder is the argument, while 4 and 6 take the view or holder as the target, so
            // each cast follows its function's order.
            1 -> onBannerClick(target as CustomCategoriesModel.CustomCategory, argument as BannerViewHolder)
            2 -> onGridSectionClick(target as CustomCategoriesModel.CustomCategory, argument as GridCategoryViewHolder)
            3 -> onCategoryCardClick(target as CustomCategoriesModel.CustomCategory, argument as ItemViewHolder)
            4 -> openColorChoice(target as ColorPickerOptionView, argument as ProductOption)
            5 -> openOptionValuesSheet(target as ProductOption, argument as OptionGroupViewHolder)
            6 -> setLocationClick(target as OptionChipViewHolder, argument as ProductOption)
            7 -> {
                val sheet = target as BranchesSheetFragment
                val binding = argument as ProfileFormBinding
                // Nothing happens until a scope has been selected. With one, the button shows
                // loading with its content hidden, the scope is saved through scopeShared, and
                // only then is the view model asked to update.
                val selected = sheet.selectedScope
                if (selected != null) {
                    binding.btnConfirm.setLoading(
                        true,
                        hideContent = true
                    )
                    sheet.scopeShared.saveScope(selected)
                    // A null id is sent as 0, so a scope without an id still triggers an update,
                    // for id 0.
                    sheet.viewModel.updateScopeData(selected.id ?: 0)
                }
            }
            10 -> onSaveMobileClick(target as ForceUpdateMobileNumberBinding, argument as ForceUpdateMobileNumberSheetFragment)
            11 -> {
                val holder = target as FilterChoiceViewHolder
                val filter = argument as BaseModel.Filter
                holder.callback?.invoke(filter)
            }
            12 -> {
                // The cast checks only that target is a one-argument function, not its parameter
                // type, so a lambda built for another type fails only when invoked with the
                // filter.
                val callback = target as (BaseModel.Filter) -> Unit
                val item = argument as BaseModel.Filter
                callback.invoke(item)
            }
            // The rating screen's send button: app/clicklisteners/RatingStepClick.kt
            14 -> sendRatingStep(target, argument)
            15 -> {
                val holder = target as MultiTypeListAdapter
                val brand = argument as Brand
                holder.onItemClick?.invoke(brand)
            }
            17 -> {
                val holder = target as LoyaltyPrizeBinding
                val it = argument as LoyaltyProgram.PrizeItem
                holder.argLoyaltyPrizeClick?.invoke(it)
            }
            19 -> {
                val fragment = target as HowToEarnPointsSheetFragment
                val location = argument as LatLng?
                fragment.selectedLocation = location
                fragment.permissionLauncher.launch(
                    fragment.locationPermissions
                )
            }
            20 -> {
                val tv = target as ElmerioTextView
                val fragment = argument as HostMenuFragment
                val ctx = tv.context
                // A null baseURL is replaced by an empty string instead of skipping the call,
                // while a null context skips openUrl entirely.
                ctx?.openUrl(fragment.appData.baseURL ?: "")
            }
            21 -> {
                val holder = target as MultiTypeAdapter
                val it = argument as Currency
                (holder.onValueClick as ((Currency) -> Unit)?)?.invoke(it)
            }
            23 -> {
                val holder = target as MultiTypeListAdapter
                val it = argument as QuateTra
                holder.onItemClick?.invoke(it)
            }
            // Kinds 23 and 24 run identical code, so either one delivers a QuateTra item to the
            // adapter's onItemClick.
            24 -> {
                val holder = target as MultiTypeListAdapter
                val it = argument as QuateTra
                holder.onItemClick?.invoke(it)
            }
            // The binding is the target and the sheet is the argument here, the same order as kind
            // 10.
            25 -> submitNotifyMe(target as ContactFormBinding, argument as NotifyMeSheetFragment)
            // Kinds 0, 8, 9, 13, 16, 18, 22, 26 to 28 and the last wait in
            // pending/app/clicklisteners/ClickDispatcher.kt: their holders are in no file, or the
            // sheet they name (the colour sheet) has not the members they call.
        }
    }
}
