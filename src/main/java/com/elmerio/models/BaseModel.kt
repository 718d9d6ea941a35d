/*
 * Holds the shared response envelope of the API: a success flag, a message, a list of filters,
 * pagination read from the JSON key "cursor", and an error. Gson fills these classes from JSON,
 * and each nested type implements Parcelable by hand. For each type, writeToParcel writes fields
 * in a fixed order, putting an int flag (1 present, 0 null) before each nullable field. The
 * matching Parcel constructor reads them back in exactly that order, so any change to one side
 * must be mirrored in the other. Filter.values is left untyped and is turned into a list of Values
 * by getFilterValues, while Error flattens field validation messages into one string.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.annotations.SerializedName

open class BaseModel(

    var success: Boolean? = null,
    val message: String? = null,
    val filters: ArrayList<Filter>? = null,
    @SerializedName("cursor") var pagination: Pagination? = null,
    var error: Error? = null

) : Parcelable {

    /**
     * Reads in the same order as writeToParcel. For success, a 0 flag gives null; otherwise a
     * second int gives the value, nonzero meaning true. For filters, the flag is followed by a
     * count and then that many Filter records.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Filter>(size).apply { repeat(size) { add(Filter.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else Pagination.createFromParcel(parcel),
        if (parcel.readInt() != 0) Error.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Each nullable field is preceded by a presence flag, so success = false is written as 1, 0
     * and success = null as a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentSuccess = success
        if (currentSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (currentSuccess) 1 else 0)
        }
        parcel.writeString(message)
        val currentFilters = filters
        if (currentFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader can presize the list and repeat
            // exactly that many reads; two filters are written as 1, 2, then both Filter records.
            parcel.writeInt(currentFilters.size)
            for (filter in currentFilters) {
                filter.writeToParcel(parcel, flags)
            }
        }
        val currentPagination = pagination
        if (currentPagination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentPagination.writeToParcel(parcel, flags)
        }
        val currentError = error
        if (currentError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild a Parcelable, which is why each
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<BaseModel> {
        override fun createFromParcel(parcel: Parcel): BaseModel {
            return BaseModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describes one filter sent by the server. The fields from isExpanded onward hold selection
     * and display state that travels with the filter when it is parceled. The key and type
     * defaults apply only when the constructor is called without them.
     */
    data class Filter(
        var key: FilterKey? = FilterKey.Category,
        var label: String? = null,
        var type: FilterType? = FilterType.Values,
        var values: Any? = null,
        var max: Int? = null,
        var min: Int? = null,
        var isExpanded: Boolean = false,
        var isFilterName: Boolean = false,
        var isSelected: Boolean = false,
        var selectedValueKey: String? = null,
        var selectedPrice: Pair<Int?, String?>? = null,
        var isManualPrice: Boolean = false,
        var selectedValue: Values? = null,
        var selectedRating: Int = 0
    ) : Parcelable {

        /**
         * parse values -> can be object or arrayList
         * @return arrayList of values
         */
        fun getFilterValues(): ArrayList<Values> {
            // Starts empty, so null values or an unrecognised shape yield an empty list rather
            // than null.
            val list: ArrayList<Values> = ArrayList()
            // When Gson fills an Any field, a JSON array arrives as an ArrayList whose objects are
            // LinkedTreeMap instances. Each map is turned back into a JSON tree and parsed as
            // Values, and elements of any other type are skipped. A Values instance that was set
            // directly is wrapped as a single-item list.
            when (values) {
                is ArrayList<*> -> {
                    (values as? ArrayList<*>)?.forEachIndexed { index, obj ->
                        when (obj) {
                            is LinkedTreeMap<*, *> -> list.add(Gson().fromJson(Gson().toJsonTree(obj), Values::class.java))
                        }
                    }
                }
                is Values -> {
                    list.add(values as Values)
                }
            }
            return list
        }

        /**
         * SerializedName maps the JSON strings to constants, for example "brand_id" to Brand.
         * Parceling stores the Kotlin constant name instead.
         */
        enum class FilterKey {
            @SerializedName("category_id")
            Category,

            @SerializedName("brand_id")
            Brand,

            @SerializedName("price")
            Price,

            @SerializedName("rating")
            Rating
        }

        /**
         * Maps the JSON strings "values", "variants", "range", "maximum" and "minimum" to
         * constants.
         */
        enum class FilterType {
            @SerializedName("values")
            Values,

            @SerializedName("variants")
            Variants,

            @SerializedName("range")
            Range,

            @SerializedName("maximum")
            Maximum,

            @SerializedName("minimum")
            Minimum
        }

        /**
         * One selectable option of a filter. Note that from is an Int while to is a String.
         */
        data class Values(
            var count: Int? = null,
            var value: String? = null,
            var key: String? = null,
            var from: Int? = null,
            var to: String? = null
        ) : Parcelable {
            /**
             * Reads in this order: the count flag and value, then value, key, the from flag and
             * value, and finally to.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                val currentCount = count
                if (currentCount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(currentCount)
                }
                parcel.writeString(value)
                parcel.writeString(key)
                val currentFrom = from
                if (currentFrom == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(currentFrom)
                }
                parcel.writeString(to)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Values> {
                override fun createFromParcel(parcel: Parcel): Values {
                    return Values(parcel)
                }

                override fun newArray(size: Int): Array<Values?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Key and type are restored with valueOf from the stored constant name; a 0 flag gives
         * null rather than the declared default. The three booleans and selectedRating are always
         * present with no flag, because they are non-null.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else FilterKey.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else FilterType.valueOf(parcel.readString()!!),
            parcel.readValue(Filter::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readSerializable() as Pair<Int?, String?>?,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Values.createFromParcel(parcel) else null,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val currentKey = key
            if (currentKey == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(currentKey.name)
            }
            parcel.writeString(label)
            val currentType = type
            if (currentType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(currentType.name)
            }
            // writeValue chooses its encoding from the runtime type of values, which is either a
            // list or a Values. The readValue call in the constructor reverses it using this
            // class's loader.
            parcel.writeValue(values)
            val currentMax = max
            if (currentMax == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(currentMax)
            }
            val currentMin = min
            if (currentMin == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(currentMin)
            }
            parcel.writeInt(if (isExpanded) 1 else 0)
            parcel.writeInt(if (isFilterName) 1 else 0)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(selectedValueKey)
            // Kotlin's Pair is Serializable, so the selected price goes through Java serialization
            // and is cast back on read.
            parcel.writeSerializable(selectedPrice)
            parcel.writeInt(if (isManualPrice) 1 else 0)
            val currentSelectedValue = selectedValue
            if (currentSelectedValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                currentSelectedValue.writeToParcel(parcel, flags)
            }
            // Written last and without a flag; it must stay last to match the final readInt in the
            // constructor.
            parcel.writeInt(selectedRating)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter {
                return Filter(parcel)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the paging cursor, with count defaulting to 20 and currentPage read from the JSON key
     * "current". The links field nests another Pagination of the same type.
     */
    data class Pagination(
        var count: Int = 20,
        @SerializedName("current")
        var currentPage: Int = 1,
        val next: String? = null,
        val links: Pagination? = null
    ) : Parcelable {
        /**
         * Reads the links field recursively through CREATOR, one flag per level, so the chain ends
         * at the first 0 flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * Writes count and currentPage with no flags because they are non-null. Links are written
         * recursively after a presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
            parcel.writeInt(currentPage)
            parcel.writeString(next)
            val currentLinks = links
            if (currentLinks == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                currentLinks.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pagination> {
            override fun createFromParcel(parcel: Parcel): Pagination {
                return Pagination(parcel)
            }

            override fun newArray(size: Int): Array<Pagination?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries an error code and message, plus fields, a JSON object that maps each field name to
     * an array of messages.
     */
    data class Error(
        var code: String? = null,
        val message: String? = null,
        val events: String? = null,
        val fields: JsonObject? = null
    ) : Parcelable {
        /**
         * The fields object is read back with readValue and cast, which matches the writeValue
         * call in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Error::class.java.classLoader) as JsonObject?
        ) {
        }

        /**
         * Joins all field validation messages line by line, falling back to the general message.
         */
        internal fun getArrayErrorMessages(): String? {
            // Builds the result by adding a newline only before the second and later messages. For
            // example, fields {"email":["a","b"],"name":["c"]} becomes "a\nb\nc".
            var validationErrors = ""
            fields?.entrySet()?.forEach { entry ->
                val arr = fields[entry.key] as JsonArray?
                arr?.forEach {
                    if (validationErrors.length > 0)
                        validationErrors += "\n"
                    validationErrors += it.asString
                }
            }

            // Field messages take priority, then a non-empty message; an empty string for both
            // gives null.
            return if (validationErrors.length > 0) validationErrors
            else if ((message ?: "").length > 0) message
            else null
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes code, message, events and fields, in the order the Parcel constructor reads
            // them.
            parcel.writeString(code)
            parcel.writeString(message)
            parcel.writeString(events)
            parcel.writeValue(fields)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

}
