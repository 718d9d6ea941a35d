/*
 * Exposes a key and a value stored as Model properties; unset reads give an empty string, and
 * value writes pass forceChange.
 */
package onesignal.model

import com.onesignal.common.modeling.Model

internal class StoredValueModel : Model() {

    var key: String
        get() = getStringProperty(::key.name) { "" }
        set(value) { setStringProperty(::key.name, value) }

    var value: Any
        get() = getAnyProperty(::value.name) { "" }
        set(value) { setAnyProperty(::value.name, value, forceChange = true) }
}
