/*
 * Describes a product option and its choices, read from JSON by Gson and passed between screens as
 * a Parcelable. Every constructor parameter has a default, so a field missing from the JSON keeps
 * it: inputValues and imagesUrl start as empty lists, inputField as "" and uploadProgress as 0. An
 * explicit null still leaves the two lists null. ProductDetails.copyOption copies these objects,
 * including each OptionValue with its isSelected flag.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A product option the customer fills in before adding to the cart. [type] is one of the
 * FieldsType values; [values] are the choices the server offers. [inputValues], [imagesUrl],
 * [inputField] and [uploadProgress] hold what the customer picked, typed or uploaded so far.
 */
@Parcelize
data class ProductOption(
    val id: Long? = null,
    val name: String? = null,
    val type: String? = null,
    val description: String? = null,
    val displayType: String? = null,
    val required: Boolean? = null,
    val hasCondition: HasConditionEnum? = null,
    val visibilityConditionOption: Long? = null,
    val visibilityConditionValue: Long? = null,
    val values: ArrayList<OptionValue>? = null,
    val isDate: Boolean? = null,
    val isBirthDate: Boolean? = null,
    val fromDateTime: String? = null,
    val toDateTime: String? = null,
    val inputValues: ArrayList<OptionValue>? = arrayListOf(),
    val imagesUrl: ArrayList<ImageModel>? = arrayListOf(),
    var inputField: String = "",
    var uploadProgress: Int = 0,
) : Parcelable {

    /** When the option is shown. */
    enum class HasConditionEnum {
        /**
         * Only the JSON string "always" maps to a constant; a missing or different value leaves
         * hasCondition null.
         */
        @SerializedName("always")
        Always,
    }

    /** One choice of an option, with its extra [price] and stock state; [isSelected] is the customer's pick. */
    @Parcelize
    data class OptionValue(
        val id: Long? = null,
        val name: String? = null,
        val displayValue: String? = null,
        val imageURL: String? = null,
        val type: ProductDetails.ImageType? = null,
        val price: Price? = null,
        val isOutOfStock: Boolean? = null,
        var isSelected: Boolean = false,
    ) : Parcelable
}
