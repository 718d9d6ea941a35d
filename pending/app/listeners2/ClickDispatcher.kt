/*
 * Routes a click to one of many actions chosen by an integer id, all from one View.OnClickListener
 * type. The constructor stores an untyped target and the id. At click time the id selects a
 * branch, and that branch casts the target to the type it needs. The branch then acts on the
 * target: it calls a method on it, edits a text field, moves a navigation controller, sends a
 * request or event, or builds and shows a sheet. Any id outside 0 to 28 falls through to the
 * sorting sheet branch.
 */
package app.listeners2

import app.auth.confirmSignup
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.actions.NavigateToHomePageAction
import app.actions.OpenNotifyMeSheetAction
import app.addresses.NameSheetCallback
import app.branches.BranchSelectLambda
import app.bundles.BundleBuilder
import app.callbacks.ActionCallbackHolder
import app.cart.BranchRequest
import app.cart.RequestParams
import app.databinding.AbstractColorPickerBinding
import app.databinding.FragmentHostEditProfileBinding
import app.dialogs.ConfirmCallbackHolder
import app.dialogs.confirmCallback
import app.errors.ErrorEvent
import app.events.LoginRequiredEvent
import app.filters.parseColorOrWhite
import app.loyalty.ExchangeResultListener
import app.navigation.findNavController
import app.navigation.findViewNavController
import app.requests.RequestWrapper
import app.settings.quateTra.ReviewDialogController
import app.settings.quateTra.ReviewListController
import app.textfield.ActionHandler
import app.textfield.InputFieldHolder
import app.textfield.PasswordToggleHolder
import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.w_2
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.LoyaltyPrizeDetailsFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.models.LoyaltyProgram
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

/**
 * The target and clickId are fixed for the listener's lifetime and must match each other; a wrong
 * pairing is only detected on click, when the cast throws ClassCastException.
 */
class ClickDispatcher(
    val target: Any,
    val clickId: Int,
) : View.OnClickListener {

    /**
     * The clicked view is passed on only by branches 14, 19, 20 and 21; every other branch ignores
     * it.
     */
    override fun onClick(view: View) {
        when (clickId) {
            0 -> confirmSignup(target as SignupSuccessBottomSheetFragment)
            1 -> {
                val fragment = target as DeleteCartProductSheetFragment
                // The confirm callback runs before s() on the same fragment; when onConfirm is
                // null only s() runs.
                fragment.onConfirm?.invoke()
                fragment.s()
            }
            2 -> (target as SpecialOfferSheetFragment).s()
            // Unlike branches 1 and 13, this branch only invokes the callback and calls nothing
            // else on the fragment.
            3 -> (target as SpecialPriceSheetFragment).onConfirm?.invoke()
            4 -> (target as WriteNoteSheetFragment).s()
            5 -> (target as ProductOptionSheetFragment).s()
            6 -> (target as ActionCallbackHolder).onClick?.invoke()
            7 -> (target as BranchesSheetFragment).s()
            8 -> (target as SelectColorBottomSheetFragment).s()
            9 -> (target as AbstractColorPickerBinding).colorPicker.setInitialColor(parseColorOrWhite("#FFFFFF"))
            10 -> {
                val holder = target as InputFieldHolder
                val editText = holder.editText
                // With no EditText the click does nothing, and updateState is not called either.
                if (editText != null) {
                    // If the text is null the clear is skipped, but updateState still runs.
                    editText.text?.clear()
                    holder.updateState()
                }
            }
            11 -> (target as ActionHandler).performAction()
            12 -> {
                val holder = target as PasswordToggleHolder
                val editText = holder.editText
                if (editText != null) {
                    // The cursor position is read before the transformation method is swapped, so
                    // it can be restored after the swap.
                    val selectionEnd = editText.selectionEnd
                    // Toggles between hidden and visible password text
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        // A null transformation method shows the characters as typed.
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection; the check skips
                    // setSelection in that case instead of passing a negative index.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    holder.updateState()
                }
            }
            13 -> {
                val fragment = target as DeleteAccountSheetFragment
                fragment.onConfirm?.invoke()
                fragment.s()
            }
            14 -> IconRoundCornerProgressBar.f(target as IconRoundCornerProgressBar, view)
            15 -> {
                val picker = target as MaterialDatePicker<*>
                // The first view is enabled only when d, read from r() cast to w_2, is non-null;
                // the cast throws if r() returns any other type.
                picker.e1.isEnabled = (picker.r() as w_2).d != null
                picker.c1.toggle()
                // Flips F between 1 and 0. Any value other than 1 becomes 1, so 0 gives 1, 1 gives
                // 0 and 3 gives 1.
                picker.F = if (picker.F != 1) 1 else 0
                picker.x(picker.c1)
                picker.v()
            }
            16 -> {
                val fragment = target as HostEditProfileFragment
                // This is null when the binding is missing, when it has no navHostContainer, or
                // when h() returns null. A null value takes the pop branch, which then does
                // nothing if the binding or container is missing.
                val destinationId: Int? = (fragment.binding as FragmentHostEditProfileBinding?)
                    ?.navHostContainer
                    ?.let { findViewNavController(it).h()?.k }
                // The nested host is popped unless it already shows its start screen
                if (destinationId == null || destinationId != 2131363977) {
                    (fragment.binding as FragmentHostEditProfileBinding?)
                        ?.navHostContainer
                        ?.let { findViewNavController(it).q() }
                } else {
                    // Only here does the fragment's own controller receive q(), instead of the
                    // nested host's controller.
                    findNavController(fragment).q()
                }
            }
            17 -> {
                val fragment = target as AddNewAddressFragment
                // A new name sheet is created on every click and replaces any earlier reference
                // held by the fragment.
                fragment.addressNameSheet = AddAddressNameSheetFragment(NameSheetCallback(fragment, 1))
                if (fragment.branch != null) {
                    val sheet = fragment.addressNameSheet
                    if (sheet != null) {
                        val bundle = Bundle()
                        // Arguments are attached only when a branch exists; a branch with a null
                        // name passes an empty string.
                        bundle.putString("name", fragment.branch?.name ?: "")
                        sheet.arguments = bundle
                    }
                }
                // The sheet is shown through the child fragment manager, so it is tied to this
                // fragment.
                fragment.addressNameSheet?.q(fragment.childFragmentManager, "AddAddressNameBottomSheetFragment")
            }
            18 -> findNavController(target as LoyaltyProgramSheetFragment).q()
            19 -> IntercomCarouselActivity.g(target as IntercomCarouselActivity, view)
            20 -> IntercomArticleSearchActivity.h(target as IntercomArticleSearchActivity, view)
            21 -> IntercomArticleSearchActivity.i(target as IntercomActivityArticleSearchBinding, view)
            22 -> {
                val fragment = target as BranchesFragment
                // A null selected branch, or a null or false isOpen, reaches the closed-branch
                // error below.
                if (fragment.selectedBranch?.isOpen == true) {
                    // selectedBranch is read again and null-checked, because a property read
                    // cannot be smart-cast across statements.
                    val branch = fragment.selectedBranch
                    if (branch != null) {
                        val model = fragment.viewModel
                        // The request carries the model's repository and the chosen branch. Its
                        // result is handled by BranchSelectLambda, which receives the same model
                        // and branch.
                        val request = BranchRequest(model.repository, branch, null)
                        model.executeRequest(
                            RequestWrapper(RequestParams(null, null, null, 0L, request, null), 2),
                            BranchSelectLambda(6, model, branch),
                        )
                    }
                } else {
                    fragment.handleEvent(
                        ErrorEvent(ApplicationError(fragment.languagePack.pages.checkout["the_branch_is_closed"]))
                    )
                }
            }
            23 -> {
                val fragment = target as LoyaltyPrizeDetailsFragment
                // This check comes before the login check, so a FreeProduct prize navigates home
                // even for a user who is not logged in.
                if (fragment.prizeItem.key == LoyaltyProgram.Key.FreeProduct) {
                    // s() is called on the fragment's controller before navigateTo sends the home
                    // page action.
                    findNavController(fragment).s(2131363016, true)
                    fragment.navigateTo(NavigateToHomePageAction(true), false)
                } else if (fragment.userShared.isLoggedIn()) {
                    // Only an explicit false takes the notify path. A null or true value opens the
                    // exchange sheet, so a prize with unknown availability can still be exchanged.
                    if (fragment.prizeItem.isProductAvailable != null &&
                        fragment.prizeItem.isProductAvailable != true
                    ) {
                        val availabilityNotify = fragment.prizeItem.features?.availabilityNotify
                        // When availability is false but the prize has no features or no
                        // availabilityNotify value, the click does nothing.
                        if (availabilityNotify != null) {
                            fragment.navigateTo(
                                OpenNotifyMeSheetAction(fragment.prizeItem.productID ?: 0L, 0L, availabilityNotify),
                                false,
                            )
                        }
                    } else {
                        val item = fragment.prizeItem
                        val sheet = ExchangePointsSheetFragment()
                        // The prize is passed to the sheet in its arguments under the key
                        // prize_item. The listener gets both the fragment and the same item.
                        sheet.arguments = BundleBuilder.build("prize_item" to item)
                        sheet.exchangeListener = ExchangeResultListener(fragment, item)
                        sheet.q(fragment.childFragmentManager, "ExchangePointsDialog")
                    }
                } else {
                    // Reached by a logged-out user whose prize is not FreeProduct.
                    fragment.handleEvent(LoginRequiredEvent)
                }
            }
            // No action is attached to these clicks
            24 -> target as ReviewDialogController
            // As with id 24, the cast is the only effect, so a target of another type still
            // throws.
            25 -> target as ReviewListController
            26 -> (target as NotifyMeSheetFragment).s()
            // The target is passed on uncast, so this branch puts no type requirement on it.
            27 -> confirmCallback(target)
            28 -> (target as SettingsOptionsSheetFragment).s()
            else -> (target as SortingSheetFragment).k()
        }
    }
}
