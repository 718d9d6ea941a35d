package app.listeners

import app.auth.submitRegistration
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.views.CustomToast
import com.elmerio.views.widgets.ElmerioTextView
import app.filters.openUrl

/** Click listener shared by many views; [kind] selects which action runs on [target]. */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

        /**
         * Each branch casts target to the type paired with its kind, so a listener built with a
         * mismatched pair fails with ClassCastException on the first click rather than at
         * construction.
         */
        override fun onClick(view: View?) {
            when (kind) {
                11 -> {
                    (target as Function1<View, *>).invoke(view!!)
                }
                12 -> {
                    val activity = target as Activity
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // The "package" scheme with this app's package name opens the settings page
                    // for this app rather than a general one.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }
                18 -> {
                    (target as InstallmentsBottomSheetFragment).dismiss()
                }
                19 -> {
                    (target as MoreProductDetailsSheetFragment).dismiss()
                }
                20 -> {
                    (target as ProductGroupSheetFragment).dismiss()
                }
                21 -> {
                    (target as QuickOrderSheetFragment).dismiss()
                }
                22 -> {
                    (target as CustomFieldsSheetFragment).dismiss()
                }
                24 -> {
                    (target as CustomToast).dismissSafely(0)
                }
                26 -> {
                    (target as GiftingSystemSheetFragment).dismiss()
                }
                27 -> {
                    (target as ElmerioTextView).context.openUrl(
                        "https://store.example/p/%D9%85%D9%86-%D9%86%D8%AD%D9%86"
                    )
                }
                28 -> {
                    submitRegistration(target as RegisterNewUserFragment)
                }
                // Kinds 0 to 10, 13 to 17, 23 and 25 wait in pending/app/listeners/ClickDispatcher.kt: a video
                // player's settings (media3, which is not served, with its controller and option rows in
                // no file), holders and request classes in no file (AllCommentsSheetFragment,
                // ProductDetailsDigitalCardsSheetFragment, OrderActionHolder, AvailabilityHolder,
                // LoyaltyPrizeHolder, CommentsSectionHolder, the comment report's request), and members
                // their owners have not (PageInfoFragment's pageId(), ProductCardBinding's contentList,
                // the details holders' onClick, CartTotalView's onActionClick, FiltersView's onApply).
                else -> {
                    (target as SizeGuideSheetFragment).dismiss()
                }
            }
        }
    }
