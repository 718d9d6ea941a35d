/*
 * Keeps the last location time as one long preference under a fixed group and key.
 */
package location

import com.onesignal.core.internal.preferences.impl.PreferencesService
import locationstore.LocationTimeStore
import prefs.PreferenceStore

internal class LocationTimePrefs(
    private val _prefs: PreferenceStore,
) : LocationTimeStore {

    /**
     * Unset reads return -600000; both accessors cast the store, so any other store type throws
     * ClassCastException.
     */
    override var lastLocationTime: Long
        get() = (_prefs as PreferencesService).getLong("OneSignal", "OS_LAST_LOCATION_TIME", -600000L)!!
        set(value) {
            (_prefs as PreferencesService).saveLong("OneSignal", "OS_LAST_LOCATION_TIME", value)
        }
}
