/*
 * A parcelable Gson model that pairs an image with its size tag, so each intro page can offer both
 * a medium and a large copy.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** One size of an intro page's image. */
@Parcelize
data class IntroModel(
    val type: ImageType? = null,
    val image: String? = null,
) : Parcelable {
    enum class ImageType {
        @SerializedName("medium")
        MediumImage,

        @SerializedName("large")
        LargeImage,
    }
}
