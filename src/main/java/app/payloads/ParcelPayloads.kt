/*
 * Declares two classes whose constructors accept a Parcel and keep no fields.
 */
package app.payloads

import android.os.Parcel

/*
 * Records that app.restaurant.ParcelCreator makes from a Parcel (kinds 26 and 27); no other file
 * names them or their fields, so they read none.
 */

class ParcelItem(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelValue(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
