/*
 * Carries a product's custom fields as a parcelable event; writeToParcel writes a count and then
 * each field's own parcel data, and CREATOR is a TypedParcelCreator.
 */
package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import com.elmerio.models.CustomField

data class GetCustomFieldsEvent(val customFields: ArrayList<CustomField>) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCustomFieldsEvent> = TypedParcelCreator(9) as Parcelable.Creator<GetCustomFieldsEvent>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GetCustomFields(customFields=$customFields)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val customFields = customFields
        out.apply {
            // The count comes first so a reader knows how many fields follow; an empty list writes
            // only 0.
            writeInt(customFields.size)
            customFields.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

}
