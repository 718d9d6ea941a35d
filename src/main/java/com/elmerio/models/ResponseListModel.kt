package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A server response whose "data" holds a list of [T], along with the common [BaseModel] fields
 * (success, message, cursor, error).
 */
@Parcelize
data class ResponseListModel<T>(
    val data: @RawValue ArrayList<T>? = null,
) : BaseModel(), Parcelable
