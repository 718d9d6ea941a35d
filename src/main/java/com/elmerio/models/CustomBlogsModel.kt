package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The blog's main page (GET blog), cached and posted to the blogs screen. The code in hand reads
 * none of its fields; it only passes the model on.
 */
@Parcelize
class CustomBlogsModel : Parcelable
