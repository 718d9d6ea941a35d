package app.ui.callbacks

import app.auth.onRegistered
import app.gifting.giftingStepBack
import app.gifting.dismissSheet
import android.view.View
import app.databinding.GiftingBinding
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.models.GenerateCart
import com.elmerio.models.LoginModel
import com.elmerio.models.StoreCategory
import com.elmerio.views.SendCommentCell
import com.elmerio.views.widgets.ElmerioButtonView
import kotlin.jvm.internal.Lambda

// One-argument callback whose behaviour is selected by caseIndex.
class ViewCallbackLambda(@JvmField val target: Any, @JvmField val caseIndex: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Dispatches on caseIndex; each branch casts target and param to the types that case expects,
     * so a wrong pairing fails with ClassCastException at the cast, not later.
     */
    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 ->{
                val p0 = param as View
                val this_ = target as SendCommentCell
                this_.argOnSignClick?.invoke()
                return Unit
            }
            2 ->{
                val p0 = param as View
                val this_ = target as GiftingBinding
                giftingStepBack(this_)
                return Unit
            }
            6 ->{
                onRegistered(target as RegisterNewUserViewModel, param as LoginModel)
                return Unit
            }
            7 ->{
                val p0 = param as View
                (target as ImageSliderZoomSheetFragment).dismissSheet()
                return Unit
            }
            8 ->{
                val p0 = param as View
                (target as DeleteCartProductSheetFragment).dismissSheet()
                return Unit
            }
            9 ->{
                val p0 = param as View
                (target as SpecialPriceSheetFragment).dismissSheet()
                return Unit
            }
            11 ->{
                val p0 = param as View
                (target as ElmerioButtonView).callOnClick()
                return Unit
            }
            16 ->{
                (target as GenerateCart).assign = true
                return Unit
            }
            25 ->{
                openDefaultCategory(target as DefaultCategoriesFragment, param as StoreCategory?)
                return Unit
            }
            // Kinds 1, 3 to 5, 10, 12 to 15, 17 to 24, 26 to 28 and the last wait in
            // pending/app/ui/callbacks/ViewCallbackLambda.kt: Compose UI's and other library classes
            // merged into this one, holders in no file (LinkViewHolder, an ActionViewHolder of
            // app.product.holders), members their owners have not (TagView's onTagItemClick, an
            // onItemSelected of the options list, whose caller hands it the product info row) and
            // destinations that no graph declares (forgetPasswordController, defaultAllCategoriesController).
        }
        return Unit
    }
}
