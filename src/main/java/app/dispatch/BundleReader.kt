/*
 * Reads typed values out of bundles with the API 33 calls.
 */
package app.dispatch

import android.os.Bundle
import android.os.Parcelable

/** A bundle's typed reads (API 33 and up), as LambdaDispatch kind 2 calls them: the special offers of the cart's offer sheet. */
object BundleReader {
    /**
     * Null when the key is absent.
     */
    fun readSpecialOffers(bundle: Bundle): ArrayList<Parcelable>? =
        bundle.getParcelableArrayList("special_offers", Parcelable::class.java)
}
