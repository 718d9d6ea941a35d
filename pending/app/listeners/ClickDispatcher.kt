/*
 * Runs one of many unrelated click actions, chosen by the integer kind fixed at construction, with
 * target cast to the type that kind expects. The playback kinds copy the player's track parameters
 * into a builder, change them, write them back and close the settings sheet. Other kinds open a
 * second options list, start a comment report request, navigate with an argument bundle, scroll
 * and expand a product card, or invoke a holder's optional callback. A kind whose target has the
 * wrong type fails with a cast exception only when clicked, and a kind with no branch here does
 * nothing.
 */
package app.listeners

import app.auth.submitRegistration
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.filters.CommonUtilsKt
import app.productdetails.CommentsSectionHolder
import app.productdetails.ui.AvailabilityHolder
import app.productdetails.ui.LoyaltyPrizeHolder
import app.productdetails.ui.ProductDetailsViewHolder
import bundles.BundleHelper
import callbacks.ViewModelCallback
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.features.store.productDetails.ProductDetailsDigitalCardsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.AuthModel
import com.elmerio.views.CartTotalView
import com.elmerio.views.CustomToast
import com.elmerio.views.FiltersView
import com.elmerio.views.widgets.ElmerioTextView
import commentsui.CommentCallback
import app.databinding.ProductCardBinding
import databinding.RegisterNewUserBinding
import flowutils.FlowBlock
import order.OrderActionHolder
import playerbase.AbstractPlaybackApi
import playerimpl.PlaybackEngine
import repositories.CommentsRequestFlow
import repositories.RegisterRequestFlow
import repositories.RegisterUserRequest
import repositories.ReportCommentRequest
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder

/* Kinds of ClickDispatcher (src/main/java/app/listeners/ClickDispatcher.kt) that are not in the build. */
/** Click listener shared by many views; [kind] selects which action runs on [target]. */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

        /**
         * The clicked view is used only by kind 4; every other branch acts on target alone.
         */
        override fun onClick(view: View?) {
            when (kind) {
                0 -> Controller.handleClick(target as Controller)
                1 -> {
                    val controller = (target as TrackOptionsAdapter).controller
                    val player = controller.player
                    // The change is applied only when a player is attached and reports command 29
                    // as available; otherwise the parameters and the sheet are left as they were.
                    if (player != null && (player as AbstractPlaybackApi).hasCommand(29)) {
                        val parameters = (controller.player as PlaybackEngine).getTrackParameters()
                        val engine = controller.player
                        // Seeding the builder with the current parameters keeps every field that
                        // the next two calls do not touch.
                        val builder = TrackParametersBuilder(parameters)
                        builder.clearOverrides(1)
                        builder.setTypeFlag(1)
                        val updated = TrackParameters(builder)
                        (engine as PlaybackEngine).setTrackParameters(updated)
                        // The resource string is stored as the subtitle of settings row 1, which
                        // ContentAdapter's binder shows as visible text because the entry is
                        // non-null.
                        val subtitle = controller.resources.getString(2132017303)
                        (controller.settingsAdapter.extra as Array<String?>)[1] = subtitle
                        controller.bottomSheetDialog.dismiss()
                    }
                }
                2 -> {
                    val holder = target as SettingViewHolder
                    // bindingAdapterPosition selects the branch: row 0 opens the primary options
                    // list and row 1 the secondary one, both anchored to the settings button. Any
                    // other value, including RecyclerView.NO_POSITION (-1) for an unbound holder,
                    // closes the sheet.
                    val position = holder.bindingAdapterPosition
                    val controller = holder.controller
                    val anchor = controller.settingsButton
                    if (position == 0) {
                        // anchor!! throws NullPointerException when the controller has no settings
                        // button.
                        controller.showOptions(controller.primaryOptionsAdapter, anchor!!)
                    } else if (position == 1) {
                        controller.showOptions(controller.secondaryOptionsAdapter, anchor!!)
                    } else {
                        controller.bottomSheetDialog.dismiss()
                    }
                }
                3 -> {
                    val controller = (target as TrackOptionsAdapter).controller
                    val player = controller.player
                    if (player != null && (player as AbstractPlaybackApi).hasCommand(29)) {
                        val parameters = (controller.player as PlaybackEngine).getTrackParameters()
                        val engine = controller.player
                        val builder = TrackParametersBuilder(parameters)
                        builder.clearOverrides(3)
                        // Unlike kind 1, flags are assigned directly, replacing whatever flags the
                        // copied parameters carried, and no row subtitle is written.
                        builder.flags = -3
                        val updated = TrackParameters(builder)
                        (engine as PlaybackEngine).setTrackParameters(updated)
                        controller.bottomSheetDialog.dismiss()
                    }
                }
                4 -> ControlButtonHandler.handleClick(target as ControlButtonHandler, view)
                5 -> (target as AllCommentsSheetFragment).s()
                6 -> {
                    val fragment = target as ReportCommentSheetFragment
                    val viewModel = fragment.viewModelDelegate.value as AllCommentsViewModel
                    // Going through Number accepts any boxed numeric id; for example, an Int 42
                    // becomes 42L.
                    val commentId = (fragment.commentIdDelegate.value as Number).toLong()
                    val repository = viewModel.repository
                    val request = ReportCommentRequest(commentId, repository, null)
                    val flow = CommentsRequestFlow(null, null, null, 0L, request, null)
                    // The same commentId is passed to both the ReportCommentRequest and the
                    // CommentCallback given to BaseViewModel.request.
                    BaseViewModel.request(viewModel, FlowBlock(flow, 2), CommentCallback(viewModel, commentId, 1), null, null, 13)
                }
                7 -> {
                    val fragment = target as PageInfoFragment
                    val languageWords = fragment.languageWords
                    // The title is read under the key "title" from the comments block's map; a
                    // missing key yields null, and the cast to String then throws.
                    val title = (languageWords.blocks.comments as HashMap<*, *>)["title"] as String
                    val itemId = fragment.pageId().toLong()
                    // These three pairs become the argument bundle for the navigation below: a
                    // false is_product flag, the page id as itemId, and the title.
                    val pairs = arrayOf<Pair<String, Any>>(
                        Pair("is_product", false),
                        Pair("itemId", itemId),
                        Pair("arg_title", title)
                    )
                    BaseFragment.navigate(fragment, 2131361934, BundleHelper.fromPairs(*pairs), null, 4)
                }
                8 -> {
                    (target as ProductDetailsDigitalCardsSheetFragment).s()
                }
                9 -> {
                    val binding = target as ProductCardBinding
                    // Both the list call and setExpanded(true) run on every click, so the
                    // collapsing app bar is opened even if the list was already at its start.
                    binding.contentList.o0(0)
                    binding.toolbarLayout.appBarLayout.setExpanded(true)
                }
                // Each holder callback is nullable, so ?.invoke makes the click a no-op when none
                // is set; kinds 13 to 17, 23 and 25 follow the same pattern.
                10 -> (target as OrderActionHolder).onAction?.invoke()
                13 -> {
                    (target as AvailabilityHolder).onClick?.invoke()
                }
                14 -> {
                    (target as LoyaltyPrizeHolder).onPrizeClick?.invoke(true)
                }
                15 -> {
                    (target as ProductDetailsViewHolder).onClick?.invoke()
                }
                16 -> {
                    (target as app.productdetails.ProductDetailsViewHolder).onClick?.invoke()
                }
                17 -> {
                    (target as CommentsSectionHolder).onClick?.invoke()
                }
                23 -> {
                    (target as CartTotalView).onActionClick?.invoke()
                }
                25 -> {
                    val filtersView = target as FiltersView
                    // The filters are read at click time, so onApply receives the selection as it
                    // stands when the button is tapped.
                    filtersView.onApply?.invoke(filtersView.selectedFilters)
                }
            }
        }
    }
