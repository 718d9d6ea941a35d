package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The id and title of the screen a [Page] opens, such as a category. */
@Parcelize
data class PageData(
    var id: Int? = null,
    var title: String? = null,
) : Parcelable
