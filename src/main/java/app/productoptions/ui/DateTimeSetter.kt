/*
 * Picker callback. Kind 0 stores the value as the container's date and any other kind stores it as
 * the time. It then reports date and time joined by a space.
 */
package app.productoptions.ui

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer

class DateTimeSetter(
    private val container: DateTimeInputContainer,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        container.also { owner ->
            when (kind) {
                0 -> owner.date = value as String
                else -> owner.time = value as String
            }
            owner.onSetTime?.invoke(
                owner.date + " " + owner.time
            )
        }
    }
}
