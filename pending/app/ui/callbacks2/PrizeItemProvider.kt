package app.ui.callbacks2

import android.os.Build
import android.os.Parcelable
import bundles.BundleReader
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram

/** Reads the prize item from the fragment's arguments, or returns an empty one when there is none. */
class PrizeItemProvider(
    private val fragment: ExchangePointsSheetFragment,
) : () -> LoyaltyProgram.PrizeItem {
    /**
     * Never returns null. If there are no arguments or no stored item, a default PrizeItem is
     * returned.
     */
    override fun invoke(): LoyaltyProgram.PrizeItem =
        fragment.arguments?.let { args ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later, the typed reader replaces the deprecated getter.
                BundleReader.readParcelable(args)
            } else {
                // Older releases read the "prize_item" entry untyped, and the result is cast
                // afterwards.
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("prize_item")
            }) as LoyaltyProgram.PrizeItem?
        } ?: LoyaltyProgram.PrizeItem()
}
