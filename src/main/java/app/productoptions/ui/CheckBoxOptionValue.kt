/*
 * Pairs an option value with its reported, possibly null, checked state.
 */
package app.productoptions.ui

import com.elmerio.models.ProductOption

data class CheckBoxOptionValue(
    val optionValue: ProductOption.OptionValue,
    val isChecked: Boolean?
)
