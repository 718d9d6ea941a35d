/*
 * Carries one order of the ratings list between screens as a Parcelable, filled from JSON.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An order in the ratings list, and whether its rating is still waiting for the user. */
@Parcelize
data class OrderRating(
    val id: Long? = null,
    val feedbackStatus: FeedbackStatusType? = null,
    /** The stars the store was given, once rated. */
    val rating: Float? = null,
) : Parcelable {
    /**
     * Read from the JSON strings "waiting" and "done" in the annotations below.
     */
    enum class FeedbackStatusType {
        @SerializedName("waiting")
        Waiting,

        @SerializedName("done")
        Done,
    }
}
