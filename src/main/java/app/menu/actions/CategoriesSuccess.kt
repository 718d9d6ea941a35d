package app.menu.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
/* import app.parcel.ModelParcelCreator */
import com.elmerio.models.StoreCategory

/**
 * Parcelable event carrying the store categories loaded for the menu.
 */
class CategoriesSuccess(
    val categories: ArrayList<StoreCategory>
) : BaseEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoriesSuccess) return false
        if (categories != other.categories) return false
        return true
    }

    override fun toString(): String {
        return "GetCategoriesSuccess(categories=$categories)"
    }

    /**
     * An empty list writes only a zero count, so readers must honour the count rather than read to
     * the end.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list size is written first, then each category
        out.writeInt(categories.size)
        for (i in categories) i.writeToParcel(out, flags)
    }

    /* ModelParcelCreator (pending/app/parcel) waits for its other models; the event is never parcelled.
    companion object {
        /**
         * Uses creator code 29, which must not collide with 28 used for the cart event.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesSuccess> = ModelParcelCreator(29)
    }
    */

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches equals, which compares only the categories list.
     */
    override fun hashCode(): Int {
        return categories.hashCode()
    }
}
