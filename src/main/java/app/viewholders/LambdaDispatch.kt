package app.viewholders

import app.auth.isUpdateOf
import android.os.Build
import android.os.Parcelable
import app.actions.LoadingAction
import app.dispatch.BundleReader
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel

// Each kind runs one of the small lambdas grouped in this class against its owner.
class LambdaDispatch(private val owner: Any, private val kind: Int) : () -> Any? {
    /**
     * The kind chosen at construction picks the branch; owner is cast to the type that branch
     * expects, so a mismatched owner throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (owner as CartHeaderViewHolder).itemStyler.currencySymbol()
        // A missing arguments bundle or a missing key both yield an empty string.
        1 -> (owner as AddCouponSheetFragment).arguments?.getString("coupon") ?: ""
        2 -> {
            val arguments = (owner as SpecialOfferSheetFragment).arguments
            if (arguments != null) {
                // From API 33 the typed reader is used; older releases fall back to the deprecated
                // untyped getter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleReader.readSpecialOffers(arguments)
                else @Suppress("DEPRECATION") arguments.getParcelableArrayList<Parcelable>("special_offers")
            } else {
                null
            }
        }
        3 -> (owner as SpecialPriceSuccessSheetFragment).arguments?.getString("message") ?: ""
        4 -> isUpdateOf(owner as VerificationFragment)
        20 -> (owner as FiltersBottomSheetFragment).arguments?.getBoolean("single_filter") ?: false
        21 -> { val vm = owner as ProductsCategoryViewModel; vm.isLoading = false; vm.handleDelegate(LoadingAction(false)); Unit }
        // Kinds 5 to 18 and 22 to 28 (Compose UI's, the SQLite and animation helpers', library
        // classes merged into this one), 19 (the store shell's dispatchAction, which RalbeZaFragment
        // has not) and the last (the home page view model's navManager, in no file) wait in
        // pending/app/viewholders/LambdaDispatch.kt.
        else -> null
    }
}
