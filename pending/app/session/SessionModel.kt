/*
 * Holds one session's id, validity flag and timings as named properties, each read and written
 * through the inherited property helpers under a fixed key. Unset flags read as false and unset
 * times as 0.
 */
package app.session

import com.onesignal.common.modeling.j_2

class SessionModel : j_2() {
    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) {
            setStringProperty("sessionId", value)
        }

    var isValid: Boolean
        get() = getBooleanProperty("isValid") { false }
        set(value) {
            setBooleanProperty("isValid", value)
        }
    var startTime: Long
        get() = getLongProperty("startTime") { 0L }
        set(value) {
            setLongProperty("startTime", value)
        }
    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) {
            setLongProperty("activeDuration", value)
        }
    var focusTime: Long
        get() = getLongProperty("focusTime") { 0L }
        set(value) {
            setLongProperty("focusTime", value)
        }
}
