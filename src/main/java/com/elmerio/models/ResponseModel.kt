package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A server response whose "data" holds a single object of type [T], along with the common
 * [BaseModel] fields (success, message, cursor, error).
 */
@Parcelize
data class ResponseModel<T>(
    val data: @RawValue T? = null,
) : BaseModel(), Parcelable
