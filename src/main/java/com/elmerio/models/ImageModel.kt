package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An image the customer uploaded or picked (option images and files, gift images); a null id
 * means it is not saved on the server yet.
 */
@Parcelize
data class ImageModel(
    val id: Long? = null,
    val url: String? = null,
) : Parcelable
