/*
 * Provides helpers for a wallet movement's page. An args holder reads the movement from the page's
 * Bundle. Extension properties give StoreHeaderBinding's generic labels movement-specific names. A
 * ViewFactory overload wraps the plain gradient drawable in a one-layer LayerDrawable placed at a
 * gravity.
 */
package com.elmerio.features.store.walletDetails

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.databinding.StoreHeaderBinding
import app.filters.ViewFactory
import com.elmerio.models.Wallet

/*
 * What a wallet movement's page (WalletDetailsFragment) calls by names the app holds otherwise.
 */

/** The page's arguments: the movement ("transaction") the wallet's row hands over. */
class WalletDetailsFragmentArgs(val transaction: Wallet.WalletTransaction?) {
    companion object {
        /**
         * BundleCompat.getParcelable uses the typed lookup where the platform has it, so this
         * works across Android versions. A missing key gives a null transaction.
         */
        fun fromBundle(bundle: Bundle) =
            WalletDetailsFragmentArgs(BundleCompat.getParcelable(bundle, "transaction", Wallet.WalletTransaction::class.java))
    }
}

/** The order's label and number, and the end date's label and date (layout order_rating). */
val StoreHeaderBinding.orderNumber get() = firstLabel
val StoreHeaderBinding.orderNumberValue get() = secondLabel
val StoreHeaderBinding.transactionEndDate get() = fifthLabel
val StoreHeaderBinding.transactionEndDateValue get() = sixthLabel

/** A filled shape drawn at [gravity] of the view it is the background of. */
fun ViewFactory.createGradientDrawable(strokeWidth: Int, strokeColor: Int, cornerRadius: Number, fillColor: Int, gravity: Int) =
    LayerDrawable(arrayOf(createGradientDrawable(strokeWidth, strokeColor, cornerRadius.toFloat(), fillColor))).apply { setLayerGravity(0, gravity) }
