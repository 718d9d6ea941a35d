/*
 * Wraps any value as an ArticlesResult and writes it to a Parcel with writeValue.
 */
package app.product

import android.os.Parcel
import app.base.state.ArticlesResult

/** A value a view model hands its screen (the notifications' page). */
class ValueItem(val value: Any?) : ArticlesResult() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValue(value)
}
