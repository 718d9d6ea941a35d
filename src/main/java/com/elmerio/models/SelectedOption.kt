package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * An option chosen for a cart or order item. [value] is what was chosen as the server keeps it (a
 * value id, a list of ids, or a list holding the text, file url or coordinates); the rest describe
 * how the choice is shown in option summaries.
 */
@Parcelize
data class SelectedOption(
    val id: Long? = null,
    val value: @RawValue Any? = null,
    val name: String? = null,
    var valueName: String? = null,
    val isOutOfStock: Boolean = false,
    val isColor: Boolean = false,
    val isRadioColor: Boolean = false,
    val isFile: Boolean = false,
    val isMap: Boolean = false,
    val isImage: Boolean = false,
    val isColorPicker: Boolean = false,
    val secondaryValue: String? = null,
    val mapDescription: String? = null,
) : Parcelable
