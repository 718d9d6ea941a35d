package order.ui

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.FieldsType
import com.elmerio.models.OrderProduct
import io.sentry.Sentry as L0_2
import java.io.File

object OrderProductUtils {

    /**
     * Parses an OrderProduct.Option value, converting it to a formatted string
     *
     * @param option the option to parse
     * @return the formatted value as a string
     */
    fun formatOptionValue(option: OrderProduct.Option): String = try {
        option.run {
            when {
                type == FieldsType.Radio.value -> {
                    // The raw value is serialised back to JSON and re-read so an untyped map
                    // becomes a typed option value.
                    val selected: OrderProduct.Option.Value =
                        Gson().fromJson(Gson().toJson(value), OptionValueTypeToken().type)
                    "${selected.name}"
                }

                type == FieldsType.Checkbox.value -> {
                    val selectedValues: ArrayList<OrderProduct.Option.Value?>? =
                        Gson().fromJson(Gson().toJson(value), OptionValueListTypeToken().type)
                    var joined = ""
                    // Each name gets a leading space and a trailing comma, so the result starts
                    // with a space.
                    selectedValues?.forEach { v -> joined += " ${v?.name}," }
                    // Drops the trailing comma
                    joined.dropLast(1)
                }

                type == FieldsType.Map.value -> {
                    "$mapDescription"
                }

                // File and image options keep only the last path segment of the stored value.
                type == FieldsType.File.value || (type == FieldsType.Image.value) -> {
                    File(value.toString()).name
                }

                type == FieldsType.ColorPicker.value -> {
                    value.toString()
                }

                else -> value.toString()
            }
        }
    } catch (e: JsonSyntaxException) {
        // Malformed option JSON is reported and shown as an empty string instead of failing the
        // whole card.
        L0_2.withScope { option }
        ""
    }

    /**
     * Counts the options, reservations, codes and files of an order product
     *
     * @param orderProduct the object to count the details of
     * @return the total number of details of the given orderProduct object
     */
    fun countDetails(orderProduct: OrderProduct) = with(orderProduct) {
        (options?.size ?: 0) + (productReservations?.size ?: 0) + (codes?.size ?: 0) + (files?.size
            ?: 0)
    }
}
