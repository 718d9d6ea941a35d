/*
 * Three record types each take a Parcel in their constructor and read nothing from it.
 */
package app.adapters

import android.os.Parcel

/*
 * Records that app.restaurant.ParcelCreator makes from a Parcel (kinds 2, 3 and 4); no other file
 * names them or their fields, so they read none.
 */

class ParcelPayload(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelRecord(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelEntry(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
