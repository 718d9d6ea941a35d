/*
 * Builds the store from a factory of blank SessionModel instances, the "session" name and prefs.
 */
package app.session

import app.preferences.PreferenceStore
import com.onesignal.common.modeling.q_2
import com.onesignal.common.modeling.t_2

class SessionModelStore(prefs: PreferenceStore) : t_2(
    q_2({ SessionModel() }, "session", prefs),
)
